package b.e.b.b.e;

/**
 * Stand-in for Play services' ConnectionResult (not served): why a client failed to connect. None
 * is made here: the stand-in client has no service to fail to reach.
 */
public final class ConnectionResult {
}
