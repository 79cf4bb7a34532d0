/*
 * On each get call, returns the result of DefaultMediaSourceFactory.e for the stored class and
 * data source factory. No result is cached, so every get makes a new call.
 */
package mediasource;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.google.common.base.Supplier;

public final class MediaSourceSupplier implements Supplier {
    public final DataSource.Factory dataSourceFactory;
    public final Class type;
    public final int kind;

    public MediaSourceSupplier(Class type, DataSource.Factory dataSourceFactory, int kind) {
        this.kind = kind;
        this.type = type;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public final Object get() {
        // All three branches make the same call with the same arguments, so kind does not alter
        // what is passed.
        return switch (this.kind) {
            case 0 -> DefaultMediaSourceFactory.e(this.type, this.dataSourceFactory);
            case 1 -> DefaultMediaSourceFactory.e(this.type, this.dataSourceFactory);
            default -> DefaultMediaSourceFactory.e(this.type, this.dataSourceFactory);
        };
    }
}
