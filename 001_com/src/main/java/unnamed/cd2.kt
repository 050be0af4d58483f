/*
 * Interface cd2 extends gd2 and adds no members of its own.
 */
package unnamed

@hd2
@je2
@SinceKotlin("1.3")
public interface cd2 : gd2
