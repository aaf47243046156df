package com.solvotec.moment.moment

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import ui.binding.ChatInputBinding
import ui.binding.ProfileItemBinding
import com.solvotec.commonbase.entity.MediaInfo
import app.helper.EventReporter
import ui.timer.CountdownListener

class MomentActivity {
    /**
     * Builds the body binding on demand, using the activity's inflater.
     */
    class MomentBodyBindingFactory(private val activity: ComponentActivity) :
        () -> ViewBinding {
        override fun invoke(): ViewBinding {
            return ProfileItemBinding.inflate(activity.layoutInflater)
        }
    }

    class MomentBindingFactory(private val activity: ComponentActivity) :
        () -> ViewBinding {
        override fun invoke(): ViewBinding {
            return ChatInputBinding.inflate(activity.layoutInflater)
        }
    }

    internal class DurationListener(private val info: MediaInfo) : CountdownListener {
        override fun onTick(duration: Long) {
            // Ticks under 3000 ms are dropped, so only views lasting at least three seconds report
            // a visit.
            if (duration < 3000L) {
                return
            }
            EventReporter.reportUrlVisit("动态详情", info.url, duration)
        }
    }
}
