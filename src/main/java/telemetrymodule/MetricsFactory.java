package telemetrymodule;

import convert.DateConverter;
import cryptofactory.CryptoFactory;
import telemetry.MetricsClient;

/**
 * Builds the store screens' analytics source. The module holds no state, so each call gives a new instance.
 */
public final class MetricsFactory {

    private MetricsFactory() {
    }

    public static MetricsClient create(DateConverter module) {
        return new MetricsClient(CryptoFactory.create(module));
    }
}
