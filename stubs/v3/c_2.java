/*
 * Stand-in for the Cronet data source factory; without a Cronet engine it cannot create a source.
 */
package v3;

import com.google.android.exoplayer2.upstream.DataSource;
import java.util.concurrent.Executor;
import org.chromium.net.CronetEngine;

public class c_2 implements com.google.android.exoplayer2.upstream.DataSource.Factory {
    public final CronetEngine engine;
    public final Executor executor;

    public c_2(CronetEngine engine, Executor executor) {
        this.engine = engine;
        this.executor = executor;
    }

    /**
     * Always throws; the Cronet factory creates a data source.
     */
    @Override
    public DataSource createDataSource() {
        throw new IllegalStateException("no Cronet engine in this build");
    }
}
