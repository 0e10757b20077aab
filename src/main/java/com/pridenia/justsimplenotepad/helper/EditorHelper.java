/*
 * Parses note body HTML with Jsoup and returns the src attribute of each img element, in document
 * order, blocking until the list is built; a body with no images gives an empty list.
 */
package com.pridenia.justsimplenotepad.helper;

import io.reactivex.Observable;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class EditorHelper {
    public static List<String> getImageFromBody(String body) {
        Document document = Jsoup.parse(body);
        Elements images = document.select("img");

        return Observable.fromIterable(images).map(image -> {
            return image.attr("src");
        }).toList().blockingGet();
    }
}
