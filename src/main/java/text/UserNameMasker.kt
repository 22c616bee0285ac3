package text

object UserNameMasker {
    /** Hides a user's name on public ranks: the first and last letters stay, "Alice" -> "A***e". */
    fun mask(name: String?): String {
        if (name.isNullOrEmpty()) return ""
        if (name.length <= 2) return name.first() + "*"
        return name.first() + "*".repeat(name.length - 2) + name.last()
    }
}
