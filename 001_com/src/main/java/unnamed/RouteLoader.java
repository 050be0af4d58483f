package unnamed;

/**
 * Marker of a generated route table (TheRouter's IRouterMapAPT).
 */
public interface RouteLoader extends com.therouter.router.IRouterMapAPT {
}
