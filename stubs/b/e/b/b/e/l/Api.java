package b.e.b.b.e.l;

import java.util.function.Function;

/**
 * Stand-in for Play services' Api (not served): an API a client is built with. It makes its
 * client from the options given, and the client is found again by the API's key.
 */
public final class Api<O, C> {
    final ClientKey<C> key;
    final Function<O, C> clientMaker;

    public Api(ClientKey<C> key, Function<O, C> clientMaker) {
        this.key = key;
        this.clientMaker = clientMaker;
    }

    /** The key an API's client is found by. */
    public static final class ClientKey<C> {
    }
}
