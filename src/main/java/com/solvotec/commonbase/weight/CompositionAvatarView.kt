/*
 * Shows a group of avatar images arranged as two, three, four or five bubbles, each arrangement in
 * its own ConstraintLayout group inside one inflated binding. setAvatars picks the group from the
 * number of URLs, makes only that group visible and loads each URL into its image view. The
 * three-, four- and five-avatar groups place their images on a circle around a centre view the
 * first time they are shown; the radius comes from layoutParams.height times a fixed factor plus
 * radiusOffset, and a per-group flag keeps that setup from running again. Every constructor
 * applies the border colour and width to all fourteen image views.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.solvotec.palpal.R
import app.ui.binding.AvatarCompositionBinding
import app.helper.SizeHelper
import image.loadAvatar
import res.getColor

class CompositionAvatarView : ConstraintLayout {
    /**
     * The binding is inflated on first access, which happens in applyBorderStyle during every
     * constructor; no locking is used because views are built on one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AvatarCompositionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
    /**
     * Added to each circle radius, in pixels, so larger values push the avatars further from the
     * centre.
     */
    private var radiusOffset = 0f
    private var borderColorEnabled = false
    private var borderWidth = 0
    /**
     * These flags record that a group's circle constraints were already applied, so each group is
     * set up at most once.
     */
    private var threeAvatarsLaidOut: Boolean = false
    private var fourAvatarsLaidOut: Boolean = false
    private var fiveAvatarsLaidOut: Boolean = false

    /**
     * Views built in code keep radiusOffset 0, no white border and a border width of 0.
     */
    constructor(context: Context) : super(context) {
        applyBorderStyle()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.CompositionAvatarView
        )
        // getDimension returns pixels; the fallback is 10 pixels, not 10 dp.
        this.radiusOffset = a.getDimension(
            R.styleable.CompositionAvatarView_compositionAvatarMemberRadiusOffset,
            10f
        )
        this.borderColorEnabled = a.getBoolean(
            R.styleable.CompositionAvatarView_compositionAvatarMemberBorderColorEnabled,
            false
        )
        // Defaults to 1 dp converted to pixels, truncated to an Int.
        this.borderWidth = a.getDimension(
            R.styleable.CompositionAvatarView_compositionAvatarMemberBorderWidth,
            SizeHelper.dpToPx(1).toFloat()
        ).toInt()
        a.recycle()
        applyBorderStyle()
    }

    /**
     * This constructor reads no attributes, so the field defaults apply as with the one-argument
     * constructor.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        applyBorderStyle()
    }

    private fun applyBorderStyle() {
        // Touching binding here triggers the lazy inflation and keeps the root shown.
        binding.root.visibility = View.VISIBLE
        // White borders are added only when enabled, but the width below is applied to all
        // fourteen views, even when it is 0.
        if (this.borderColorEnabled) {
            binding.ivAvatar1.setBorderColor(getColor(R.color.white))
            binding.ivAvatar2.setBorderColor(getColor(R.color.white))
            binding.ivAvatar3.setBorderColor(getColor(R.color.white))
            binding.ivAvatar4.setBorderColor(getColor(R.color.white))
            binding.ivAvatar5.setBorderColor(getColor(R.color.white))
            binding.ivAvatar6.setBorderColor(getColor(R.color.white))
            binding.ivAvatar7.setBorderColor(getColor(R.color.white))
            binding.ivAvatar8.setBorderColor(getColor(R.color.white))
            binding.ivAvatar9.setBorderColor(getColor(R.color.white))
            binding.ivAvatar10.setBorderColor(getColor(R.color.white))
            binding.ivAvatar11.setBorderColor(getColor(R.color.white))
            binding.ivAvatar12.setBorderColor(getColor(R.color.white))
            binding.ivAvatar13.setBorderColor(getColor(R.color.white))
            binding.ivAvatar14.setBorderColor(getColor(R.color.white))
        }
        binding.ivAvatar1.setBorderWidth(this.borderWidth)
        binding.ivAvatar2.setBorderWidth(this.borderWidth)
        binding.ivAvatar3.setBorderWidth(this.borderWidth)
        binding.ivAvatar4.setBorderWidth(this.borderWidth)
        binding.ivAvatar5.setBorderWidth(this.borderWidth)
        binding.ivAvatar6.setBorderWidth(this.borderWidth)
        binding.ivAvatar7.setBorderWidth(this.borderWidth)
        binding.ivAvatar8.setBorderWidth(this.borderWidth)
        binding.ivAvatar9.setBorderWidth(this.borderWidth)
        binding.ivAvatar10.setBorderWidth(this.borderWidth)
        binding.ivAvatar11.setBorderWidth(this.borderWidth)
        binding.ivAvatar12.setBorderWidth(this.borderWidth)
        binding.ivAvatar13.setBorderWidth(this.borderWidth)
        binding.ivAvatar14.setBorderWidth(this.borderWidth)
    }

    /**
     * The two-avatar group needs no circle setup, so it is shown directly.
     */
    fun showTwoAvatarLayout() {
        binding.clCompositionAvatar2.visibility = View.VISIBLE
        binding.clCompositionAvatar3.visibility = View.GONE
        binding.clCompositionAvatar4.visibility = View.GONE
        binding.clCompositionAvatar5.visibility = View.GONE
    }

    fun showThreeAvatarLayout() {
        // After the first call, the radius is never recomputed, so a later height change does not
        // move the avatars.
        if (!threeAvatarsLaidOut) {
            threeAvatarsLaidOut = true
            // 初始化第三层布局
            val radius = (layoutParams.height * 0.180 + radiusOffset).toInt() // avatar 距离中心的距离
            // Cloning copies the group's existing constraints, so only the circle constraints
            // below change when the set is applied.
            val threeAvatarConstraintSet = ConstraintSet()
            threeAvatarConstraintSet.clone(binding.clCompositionAvatar3)
            // 2131299765: center view of the three-avatar layout
            threeAvatarConstraintSet.constrainCircle(
                binding.ivAvatar3.id,
                2131299765,
                radius,
                0.0F
            )
            threeAvatarConstraintSet.constrainCircle(
                binding.ivAvatar4.id,
                2131299765,
                radius,
                120.0F
            )
            threeAvatarConstraintSet.constrainCircle(
                binding.ivAvatar5.id,
                2131299765,
                radius,
                240.0F
            )
            // Applying the set writes the new constraints onto the group's children; the avatars
            // are then made visible.
            threeAvatarConstraintSet.applyTo(binding.clCompositionAvatar3)
            binding.ivAvatar3.visibility = View.VISIBLE
            binding.ivAvatar4.visibility = View.VISIBLE
            binding.ivAvatar5.visibility = View.VISIBLE
        }
        binding.clCompositionAvatar2.visibility = View.GONE
        binding.clCompositionAvatar4.visibility = View.GONE
        binding.clCompositionAvatar5.visibility = View.GONE
        binding.clCompositionAvatar3.visibility = View.VISIBLE
    }

    fun showFourAvatarLayout() {
        if (!fourAvatarsLaidOut) {
            fourAvatarsLaidOut = true
            // 初始化第四层布局
            val sinTradius = (layoutParams.height * 0.220 + radiusOffset).toInt() // avatar 距离中心的距离
            val threeAvatarConstraintSet = ConstraintSet()
            threeAvatarConstraintSet.clone(binding.clCompositionAvatar4)
            // 2131299766: center view of the four-avatar layout
            threeAvatarConstraintSet.constrainCircle(
                binding.ivAvatar6.id,
                2131299766,
                sinTradius,
                0.0F
            )
            threeAvatarConstraintSet.constrainCircle(
                binding.ivAvatar7.id,
                2131299766,
                sinTradius,
                270.0F
            )
            threeAvatarConstraintSet.constrainCircle(
                binding.ivAvatar8.id,
                2131299766,
                sinTradius,
                180.0F
            )
            threeAvatarConstraintSet.constrainCircle(
                binding.ivAvatar9.id,
                2131299766,
                sinTradius,
                90.0F
            )
            threeAvatarConstraintSet.applyTo(binding.clCompositionAvatar4)
            binding.ivAvatar6.visibility = View.VISIBLE
            binding.ivAvatar7.visibility = View.VISIBLE
            binding.ivAvatar8.visibility = View.VISIBLE
            binding.ivAvatar9.visibility = View.VISIBLE
        }
        binding.clCompositionAvatar2.visibility = View.GONE
        binding.clCompositionAvatar3.visibility = View.GONE
        binding.clCompositionAvatar4.visibility = View.VISIBLE
        binding.clCompositionAvatar5.visibility = View.GONE
    }

    fun showFiveAvatarLayout() {
        if (!fiveAvatarsLaidOut) {
            fiveAvatarsLaidOut = true
            // 初始化第五层布局
            val sinTradius1 = (layoutParams.height * 0.205 + radiusOffset).toInt() // avatar 距离中心的距离
            val threeAvatarConstraintSet = ConstraintSet()
            threeAvatarConstraintSet.clone(binding.clCompositionAvatar5)
            // 2131299767: center view of the five-avatar layout
            threeAvatarConstraintSet.constrainCircle(
                binding.ivAvatar10.id,
                2131299767,
                sinTradius1,
                0.0F
            )
            threeAvatarConstraintSet.constrainCircle(
                binding.ivAvatar11.id,
                2131299767,
                sinTradius1,
                288.0F
            )
            threeAvatarConstraintSet.constrainCircle(
                binding.ivAvatar12.id,
                2131299767,
                sinTradius1,
                216.0F
            )
            threeAvatarConstraintSet.constrainCircle(
                binding.ivAvatar13.id,
                2131299767,
                sinTradius1,
                144.0F
            )
            threeAvatarConstraintSet.constrainCircle(
                binding.ivAvatar14.id,
                2131299767,
                sinTradius1,
                72.0F
            )
            threeAvatarConstraintSet.applyTo(binding.clCompositionAvatar5)
            binding.ivAvatar10.visibility = View.VISIBLE
            binding.ivAvatar11.visibility = View.VISIBLE
            binding.ivAvatar12.visibility = View.VISIBLE
            binding.ivAvatar13.visibility = View.VISIBLE
            binding.ivAvatar14.visibility = View.VISIBLE
        }
        binding.clCompositionAvatar2.visibility = View.GONE
        binding.clCompositionAvatar3.visibility = View.GONE
        binding.clCompositionAvatar4.visibility = View.GONE
        binding.clCompositionAvatar5.visibility = View.VISIBLE
    }

    /**
     * Public entry point; the list is copied to an array for the private overload.
     */
    fun setAvatars(avatars: List<String>) {
        setAvatars(avatars.toTypedArray())
    }

    private fun setAvatars(avatars: Array<String>) {
        // The size selects the group: 0 to 2 use the two-bubble group, 3 and 4 their own, and 5 or
        // more the five-bubble group.
        when (avatars.size) {
            0, 1, 2 -> {
                // TWO BUBBLES
                showTwoAvatarLayout()
                // getOrNull with orEmpty passes an empty string for an empty list instead of
                // throwing.
                binding.ivAvatar1.loadAvatar(avatars.getOrNull(0).orEmpty())
                // The second slot gets avatars[1] only when there are two entries and the first is
                // non-empty. Example: ["a"] or ["", "b"] show the default drawable, and an empty
                // list never reaches the index.
                if (avatars.size != 1 && (avatars.getOrNull(0).orEmpty()
                        .isEmpty()).not()
                ) {
                    binding.ivAvatar2.loadAvatar(avatars[1])
                } else {
                    binding.ivAvatar2.loadAvatar(R.drawable.aa_default_kaf_surface
                    )
                }
            }

            3 -> {
                // THREE BUBBLES
                showThreeAvatarLayout()
                // Indexing is in range because this branch runs only for exactly three entries.
                binding.ivAvatar3.loadAvatar(avatars[0])
                binding.ivAvatar4.loadAvatar(avatars[1])
                binding.ivAvatar5.loadAvatar(avatars[2])
            }

            4 -> {
                // FOUR BUBBLES
                showFourAvatarLayout()
                binding.ivAvatar6.loadAvatar(avatars[0])
                binding.ivAvatar7.loadAvatar(avatars[1])
                binding.ivAvatar8.loadAvatar(avatars[2])
                binding.ivAvatar9.loadAvatar(avatars[3])
            }

            else -> {
                // FIVE BUBBLES
                showFiveAvatarLayout()
                // This branch runs only for five or more entries, so indices 0 to 4 exist; entries
                // after the fifth are not shown.
                binding.ivAvatar10.loadAvatar(avatars[0])
                binding.ivAvatar11.loadAvatar(avatars[1])
                binding.ivAvatar12.loadAvatar(avatars[2])
                binding.ivAvatar13.loadAvatar(avatars[3])
                binding.ivAvatar14.loadAvatar(avatars[4])
            }
        }
    }
}
