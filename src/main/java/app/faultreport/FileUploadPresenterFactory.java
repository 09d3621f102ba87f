/*
 * Dagger factory that builds a FileUploadPresenterImpl from a FileUploader provider and a
 * FileUploadView provider. get passes the stored providers to the static createInstance.
 * createInstance calls get on each provider at that moment, so every call to get returns a new
 * presenter.
 */
package app.faultreport;

public final class FileUploadPresenterFactory implements dagger.internal.Factory<FileUploadPresenterImpl> {
    private final javax.inject.Provider<FileUploader> uploaderProvider;
    private final javax.inject.Provider<FileUploadView> viewProvider;

    public FileUploadPresenterFactory(javax.inject.Provider<FileUploader> provider, javax.inject.Provider<FileUploadView> provider2) {
        this.uploaderProvider = provider;
        this.viewProvider = provider2;
    }

    public static FileUploadPresenterFactory create(javax.inject.Provider<FileUploader> provider, javax.inject.Provider<FileUploadView> provider2) {
        return new FileUploadPresenterFactory(provider, provider2);
    }

    public static FileUploadPresenterImpl createInstance(javax.inject.Provider<FileUploader> provider, javax.inject.Provider<FileUploadView> provider2) {
        // The uploader comes first and the view second, matching the presenter constructor.
        return new FileUploadPresenterImpl(provider.get(), provider2.get());
    }

    @Override
    public FileUploadPresenterImpl get() {
        return createInstance(this.uploaderProvider, this.viewProvider);
    }
}
