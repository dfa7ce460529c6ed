/*
 * Declares an empty class with no members, constructor arguments or behaviour.
 */
package com.pridador.bbt.map

class MapUpdater
