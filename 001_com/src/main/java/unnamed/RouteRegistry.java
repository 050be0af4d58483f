package unnamed;

import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * The route tables' names for TheRouter's route registry.
 */
public class RouteRegistry {
    public static void addRouteItem(RouteItem item) {
        RouteMapKt.addRouteItem(item);
    }
}
