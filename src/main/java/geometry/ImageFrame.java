/*
 * Holds an Android Image and forwards getPlanes to it on each call.
 */
package geometry;

public final class ImageFrame {

    public final android.media.Image image;

    public ImageFrame(android.media.Image image) {
        this.image = image;
    }

    public android.media.Image getImage() {
        return image;
    }

    public android.media.Image.Plane[] getPlanes() {
        return image.getPlanes();
    }
}
