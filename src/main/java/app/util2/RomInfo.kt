package app.util2

/**
 * ROM information data class
 */
data class RomInfo(
    val name: String,
    val version: String
) {
    /**
     * The printed name is YTRomInfo, not the class name. equals and hashCode remain the generated
     * ones.
     */
    override fun toString(): String = "YTRomInfo(name=$name, version=$version)"
}
