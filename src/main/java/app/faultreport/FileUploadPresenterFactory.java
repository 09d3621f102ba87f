package app.faultreport;

/**
 * Creates a new presenter on every get(), resolving the uploader and the view from their providers
 * at call time.
 */
public final class FileUploadPresenterFactory implements t10.d_2<FileUploadPresenterImpl> {
    private final u20.a_2<FileUploader> uploaderProvider;
    private final u20.a_2<FileUploadView> viewProvider;

    public FileUploadPresenterFactory(u20.a_2<FileUploader> provider, u20.a_2<FileUploadView> provider2) {
        this.uploaderProvider = provider;
        this.viewProvider = provider2;
    }

    public static FileUploadPresenterFactory create(u20.a_2<FileUploader> provider, u20.a_2<FileUploadView> provider2) {
        return new FileUploadPresenterFactory(provider, provider2);
    }

    public static FileUploadPresenterImpl createInstance(u20.a_2<FileUploader> provider, u20.a_2<FileUploadView> provider2) {
        return new FileUploadPresenterImpl(provider.get(), provider2.get());
    }

    @Override
    public FileUploadPresenterImpl get() {
        return createInstance(this.uploaderProvider, this.viewProvider);
    }
}
