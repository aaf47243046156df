package app.prinolia.notcollected

data class PrinoLiaNotCollectGiftState(
    val id: Int,
    val name: String,
    val grade: Int,
    val pic: String
){
    // Selection flag; not part of equals, hashCode or toString
    var checked:Boolean = true

    /**
     * Above 5 counts as high, so grade 6 does and grade 5 doesn't.
     */
    val isHighGrade: Boolean
        get() = grade > 5
}
