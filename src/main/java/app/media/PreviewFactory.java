package app.media;

/**
 * Each getInstance call returns a new instance; FACTORY is the shared creator.
 */
public final class PreviewFactory {
    public static final Creator FACTORY = new Creator();

    public interface Callback {
        void onPositive();

        void onNegative();
    }

    public static final class Creator {
        public final PreviewFactory getInstance() {
            return new PreviewFactory();
        }
    }
}
