// Stand-in for the OPPO (HeyTap) push SDK (not served): the push callback type that PushCallbackApi takes.
package app.callback

interface PushCallback
