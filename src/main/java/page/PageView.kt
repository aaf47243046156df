package page

/** Marks a screen that hosts a paged conversation list (no members of its own). */
interface PageView
