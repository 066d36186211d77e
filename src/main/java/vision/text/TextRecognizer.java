/*
 * Text recognizer contract: processImage and processFrame each return a Task that yields a
 * TextResult. When the recognizer is observed by a lifecycle, close is invoked on ON_DESTROY.
 */
package vision.text;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.annotation.NonNull;

import component.LifecycleComponent;

import detector.ImageDetector;

import frame.VisionFrame;

import image.ImageInput;

import tasks.Task;

public interface TextRecognizer extends ImageDetector<TextResult>, LifecycleComponent {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    @NonNull
    Task<TextResult> processImage(@NonNull ImageInput image);

    @NonNull
    Task<TextResult> processFrame(@NonNull VisionFrame frame);
}
