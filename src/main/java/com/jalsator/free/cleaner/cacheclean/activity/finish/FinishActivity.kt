package com.jalsator.free.cleaner.cacheclean.activity.finish

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity
import com.jalsator.free.cleaner.cacheclean.app.VApp
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils
import com.jalsator.free.cleaner.cacheclean.helper.AdHelper
import com.jalsator.free.cleaner.cacheclean.model.HomeFun

class FinishActivity : BaseActivity(), View.OnClickListener {
    private var tipsText: String = ""
    private var titleText: String = ""
    private val soundPool: SoundPool = SoundPool(1, AudioManager.STREAM_MUSIC, 10)

    private fun setupContent() {
        bindFunContent()
        startIntroAnimation()
    }

    private fun updateCenterLayerWidth(i: Int) {
        val params1 = RelativeLayout.LayoutParams(
            DensityUtil.dpToPxWithContext(this, (40.0f - i)), ViewGroup.LayoutParams.MATCH_PARENT
        )
        params1.addRule(RelativeLayout.ALIGN_PARENT_END)
        findViewById<View>(R.id.centerLayerView).setLayoutParams(params1)
        findViewById<View>(R.id.centerLayerView).requestLayout()
    }

    private fun bindFunContent() {
        var tips: String = "Your phone is clean!"
        val homeFun: HomeFun = intent.getSerializableExtra("fun") as HomeFun
        var title: String = "OPTIMIZED"
        when (homeFun) {
            HomeFun.Clean -> {
                title = "CLEAN"
            }

            HomeFun.Boosts -> {
                tips = "Ram has been freed!"
            }

            HomeFun.Cpu -> {
                tips = "CPU is cooling down!"
            }

            HomeFun.Battery -> {
                tips = "Battery has been optimized!"
            }

            else -> {
                title = "Clean"
            }
        }
        findViewById<TextView>(R.id.titleTv).setText(title)
        findViewById<TextView>(R.id.tipsTv).setText(tips)
        this.titleText = title
        this.tipsText = tips
    }

    private fun startIntroAnimation() {
        val animSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(
            findViewById<FrameLayout>(R.id.centerRoot), "scaleX", *floatArrayOf(
                0.0f, 1.0f
            )
        )
        val scaleY = ObjectAnimator.ofFloat(
            findViewById<FrameLayout>(R.id.centerRoot), "scaleY", *floatArrayOf(
                0.0f, 1.0f
            )
        )
        animSet.setDuration(300)
        animSet.setStartDelay(500)
        animSet.setInterpolator(LinearInterpolator())
        animSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                showCenterAnimation()
            }
        })
        animSet.playTogether(*arrayOf<Animator?>(scaleX, scaleY))
        animSet.start()
    }

    private fun showCenterAnimation() {
        findViewById<RelativeLayout>(R.id.centerView).setVisibility(View.VISIBLE)
        val animator = ValueAnimator.ofInt(0, 40)
        animator.setInterpolator(LinearInterpolator())
        animator.setDuration(300)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                updateCenterLayerWidth(animation.getAnimatedValue() as Int)
            }
        })
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<TextView>(R.id.titleTv).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.tipsTv).setVisibility(View.VISIBLE)
                this@FinishActivity.openDetailsDelayed()
            }
        })
        animator.start()
    }

    private fun openDetailsDelayed() {
        ThreadUtils.runOnUiThreadDelayed(object : Runnable {
            override fun run() {
                if (this@FinishActivity.isFinished) {
                    return
                }
                FinishDetailsActivity.launch(
                    this@FinishActivity, this@FinishActivity.titleText, this@FinishActivity.tipsText
                )
                AdHelper.INSTANCE.showScanAd()
                this@FinishActivity.finish()
            }
        }, 300)
    }

    private fun playSoundEffect(i: Int) {
        val load: Int = soundPool.load(VApp.getInstance(), i, 1)
        soundPool.setOnLoadCompleteListener(object : SoundPool.OnLoadCompleteListener {
            override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
                this@FinishActivity.soundPool.play(load, 1.0f, 1.0f, 0, 0, 1.0f)
            }
        })
    }

    override fun onClick(v: View) {
        if (v === findViewById<View>(R.id.backBtn)) {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finish)
        setupContent()
        playSoundEffect(R.raw.dona_success)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            soundPool.release()
        } catch (_: Exception) {
        }
    }
}
