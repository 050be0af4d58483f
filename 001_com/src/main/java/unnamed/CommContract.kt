/*
 * Declares a contract type that only inherits everything from BaseContract.
 */
package unnamed

interface CommContract : BaseContract
