/*
 * A list of PointReadEntity items that behaves just as ArrayList does, since every override only
 * forwards to the superclass.
 */
package com.torsavel.module_point_reading.entity

/**
 * contains, indexOf, lastIndexOf and remove match items through PointReadEntity's equals.
 */
class PointReadArrayEntity : ArrayList<PointReadEntity>() {
    override fun contains(element: PointReadEntity): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PointReadEntity): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PointReadEntity): Int {
        return super.lastIndexOf(element)
    }

    override val size: Int
        get() = super.size

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size.
     */
    override fun removeAt(index: Int): PointReadEntity {
        return super.removeAt(index)
    }

    override fun remove(element: PointReadEntity): Boolean {
        return super.remove(element)
    }
}
