package com.corelibs.utils.uploader;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the com.corelibs base library: what ImageUploadHelper posts (the URL, the files by
 * part name) and the class its JSON reply is read into.
 */
public class ImageUploadRequest<T> {
    private final String url;
    private final Class<T> outputClass;
    private final Map<String, File> files;

    private ImageUploadRequest(Builder<T> builder) {
        url = builder.url;
        outputClass = builder.outputClass;
        files = new LinkedHashMap<>(builder.files);
    }

    public String getUrl() {
        return url;
    }

    public Class<T> getOutputClass() {
        return outputClass;
    }

    public Map<String, File> getFiles() {
        return files;
    }

    public static class Builder<T> {
        private String url;
        private Class<T> outputClass;
        private final Map<String, File> files = new LinkedHashMap<>();

        public Builder<T> setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder<T> setOutputClass(Class<T> outputClass) {
            this.outputClass = outputClass;
            return this;
        }

        public Builder<T> addFile(String partName, File file) {
            files.put(partName, file);
            return this;
        }

        public ImageUploadRequest<T> build() {
            return new ImageUploadRequest<>(this);
        }
    }
}
