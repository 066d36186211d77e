/*
 * Creates recognizers by fetching the TextRecognizerProvider registered in the RegionProvider
 * instance and passing it the given options.
 */
package vision.text;

import mainthread.RegionProvider;

import androidx.annotation.NonNull;

import provider.TextRecognizerProvider;

public class TextRecognizerFactory {
    @NonNull
    public static TextRecognizer newRecognizer(@NonNull TextRecognizerOptions options) {
        return RegionProvider.getInstance().get(TextRecognizerProvider.class).create(options);
    }
}
