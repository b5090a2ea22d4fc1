/*
 * Describes one image by path, together with its fingerprint, flags, id and size. Equality and
 * hashing use only the path and ignore case, so one file spelled in different cases counts once in
 * sets and maps; the nested Fingerprint follows the same rule.
 */
package com.jalsator.free.cleaner.cacheclean.model

data class ImageFile(
    val path:String,
    val formatTime:String,
    var fingerprint:String = "",
    var isFirst:Boolean = false,
    var isInvalid:Boolean = false,
    var id:Long = 0,
    var size:Long = 0
){

    data class Fingerprint(
        val path:String,
        val fingerprint:String
    ) {
        override fun equals(other: Any?): Boolean {

            if (other !is Fingerprint) {
                return false
            }

            // Only the path decides equality, so two entries with the same path but different
            // fingerprints are equal.
            return other.path.equals(path, ignoreCase = true)
        }

        override fun hashCode(): Int {
            return path.map { it.uppercaseChar().lowercaseChar() }.joinToString("").hashCode()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ImageFile) {
            return false
        }

        return other.path.equals(path, ignoreCase = true)
    }

    override fun hashCode(): Int {
        // Each character is mapped to upper case and then to lower case, the same folding as
        // equals with ignoreCase. So "IMG.JPG" and "img.jpg" hash alike, as equals requires.
        return path.map { it.uppercaseChar().lowercaseChar() }.joinToString("").hashCode()
    }
}
