package android.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates; it adds the app module's mapper, which
 * brings its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pridenia.justsimplenotepad.DataBinderMapperImpl());
  }
}
