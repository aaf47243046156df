package app.mibelio

import app.homepage.prinolia.GiftReadTracker

/**
 * Provider interface for retrieving the GiftReadTracker.
 */
interface PrinoLiaPageProvider {
    /**
     * Tracker that implementers expose for the gift wall page.
     */
    val prinoLiaPage: GiftReadTracker
}
