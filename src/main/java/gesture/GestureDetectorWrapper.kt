package gesture

/** The platform gesture detector (android.view.GestureDetector) under the name the wheel picker imports. */
typealias GestureDetectorWrapper = android.view.GestureDetector
