package b.e.b.b.e.l;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import b.e.b.b.e.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play services' GoogleApiClient (not served; no Google server here). It holds a
 * client for each API it was built with and runs the calls enqueued on it on the main looper.
 * There is no connection: nothing to manage with the activity, nothing to fail or disconnect.
 */
public final class GoogleApiClient {
    private final Context context;
    private final Map<Api.ClientKey<?>, Object> clients;

    private GoogleApiClient(Context context, Map<Api.ClientKey<?>, Object> clients) {
        this.context = context;
        this.clients = clients;
    }

    /** getContext. */
    public Context j() {
        return context;
    }

    /** getClient: the client of the API with this key. */
    @SuppressWarnings("unchecked")
    public <C> C i(Api.ClientKey<C> key) {
        Object client = clients.get(key);
        if (client == null) throw new IllegalStateException("Appropriate Api was not requested.");
        return (C) client;
    }

    /** enqueue: runs the call on the main looper. */
    public <T extends b.e.b.b.e.l.n.d_2<?>> T g(T call) {
        new Handler(Looper.getMainLooper()).post(call::doExecute);
        return call;
    }

    /** stopAutoManage: nothing is managed. */
    public void n(FragmentActivity activity) {
    }

    /** connect: there is no connection to make. */
    public void connect() {
    }

    /** disconnect: there is no connection. */
    public void e() {
    }

    /** Stand-in for OnConnectionFailedListener. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** Stand-in for GoogleApiClient.Builder. */
    public static final class Builder {
        private final Context context;
        private final Map<Api.ClientKey<?>, Object> clients = new HashMap<>();
        /** The activity the client is managed with. */
        public b.e.b.b.e.l.n.g_2 h;
        /** The client id. */
        public int i;
        /** Told of a connection failure that cannot be resolved. */
        public OnConnectionFailedListener j;

        public Builder(Context context) {
            this.context = context;
        }

        /** addApi. */
        public <O> Builder a(Api<O, ?> api, O options) {
            put(api, options);
            return this;
        }

        private <O, C> void put(Api<O, C> api, O options) {
            clients.put(api.key, api.clientMaker.apply(options));
        }

        /** build. */
        public GoogleApiClient b() {
            return new GoogleApiClient(context, new HashMap<>(clients));
        }
    }
}
