// Stand-in for the view binding interface that the data binding runtime implements (its artifact is not served).
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
