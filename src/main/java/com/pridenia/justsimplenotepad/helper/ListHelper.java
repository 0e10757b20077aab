/*
 * Joins tag names into one string, collecting them through RxJava and blocking for the result.
 */
package com.pridenia.justsimplenotepad.helper;

import com.pridenia.justsimplenotepad_database.models.Tag;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * List helper class
 */
public class ListHelper {
    public static String joinTags(List<Tag> tagData) {
        return joinTags(tagData, " ");
    }

    /**
     * A null list returns an empty string at once.
     */
    public static String joinTags(List<Tag> tagData, String delimiter) {
        if (tagData == null) return "";

        return Observable.fromIterable(tagData)
                .map(tag -> tag.name)
                .toList()
                .flatMap(new Function<List<String>, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(List<String> strings) throws Exception {
                        // Each name is followed by the delimiter, so the result keeps a trailing
                        // one: tags a and b with a space give "a b ", and an empty list gives "".
                        String data = "";
                        for (String str : strings) {
                            data += str + delimiter;
                        }

                        return Single.just(data);
                    }
                }).blockingGet();
    }
}
