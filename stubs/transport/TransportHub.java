package transport;

import android.content.Context;

import destinations.Destination;
import encoding.EncodingType;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here.
 * The transport runtime: its transports accept events and send nothing.
 */
public final class TransportHub {
    private static final TransportHub INSTANCE = new TransportHub();

    public static void initialize(Context context) {
    }

    public static TransportHub getInstance() {
        return INSTANCE;
    }

    public Factory newFactory(Destination destination) {
        return new Factory();
    }

    /** Makes transports for one destination. */
    public static final class Factory {
        public Transport getTransport(String name, EncodingType encoding, Object transformer) {
            return new Transport(name);
        }
    }

    /** A named transport; events given to it are dropped. */
    public static final class Transport {
        public final String name;

        public Transport(String name) {
            this.name = name;
        }

        public void send(Object event) {
        }
    }
}
