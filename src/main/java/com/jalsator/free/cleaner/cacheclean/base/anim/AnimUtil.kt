/*
 * Starts property animations on views and records each AnimatorSet through track() under an
 * owner's simple class name, so pauseAnimations(), resumeAnimations() and stopAnimations() can act
 * on all of that owner's sets at once. Looping comes from end listeners that call the same starter
 * again, which builds and tracks a fresh set. Shift and pulse loops restart after a Handler delay
 * and check isStopped() first. Spin and repeating scale-fade loops restart at once. Sets started
 * with a null owner are never tracked, so these controls cannot reach them.
 */
package com.jalsator.free.cleaner.cacheclean.base.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog

object AnimUtil {

  /**
   * Keyed by simple class name, so all instances of one class share a list. Entries are removed
   * only by stopAnimations().
   */
  private val animatorsByClass = mutableMapOf<String, MutableList<Animator>>()

  /**
   * A paused set does not reach onAnimationEnd, so each loop waits here until resumeAnimations()
   * is called for the same class name.
   */
  fun pauseAnimations(context: Any) {
    DebugLog.instance.logInfo("AnimUtil", "pause")

    val key = context::class.java.simpleName
    if (!animatorsByClass.containsKey(key)) {
      return
    }

    val listAnimator = animatorsByClass[key]
    if (listAnimator.isNullOrEmpty()) return

    listAnimator.forEach { it.pause() }
  }


  fun stopAnimations(context: Any) {
    DebugLog.instance.logInfo("AnimUtil", "stop")

    val key = context::class.java.simpleName
    if (!animatorsByClass.containsKey(key)) {
      return
    }

    val listAnimator = animatorsByClass[key]
    if (listAnimator.isNullOrEmpty()) return

    // Pausing leaves each view at its current frame, and dropping the listeners keeps any later
    // end callback from starting another round.
    listAnimator.forEach {
      it.pause()
      it.removeAllListeners()
    }

    // With the key gone, a later pauseAnimations() or resumeAnimations() for this owner does nothing.
    animatorsByClass.remove(key)
  }


  fun resumeAnimations(activity: Any) {
    DebugLog.instance.logInfo("AnimUtil", "resume")

    val key = activity::class.java.simpleName
    if (!animatorsByClass.containsKey(key)) {
      return
    }

    val listAnimator = animatorsByClass[key]
    if (listAnimator.isNullOrEmpty()) return

    listAnimator.forEach { it.resume() }
  }

  /**
   * Moves the view along translationX from startForm to endForm at constant speed in 2000 ms.
   * ShiftListener starts it again from startForm 1200 ms later, so one cycle takes 3200 ms.
   */
  fun slideHorizontal(
    view: View, startForm: Float,
    endForm: Float, handler: Handler, context: Any?
  ) {
    val shiftG = ObjectAnimator.ofFloat(view, "translationX", startForm, endForm)
    shiftG.interpolator = LinearInterpolator()
    val animationSet = AnimatorSet()
    animationSet.addListener(ShiftListener(handler, view, startForm, endForm, context))
    animationSet.play(shiftG)
    animationSet.duration = 2000

    animationSet.start()

    track(context, animationSet)
  }

  /**
   * Grows the view to 1.7 times its size on both axes while alpha runs 1, 0.5, 0. Each repeat
   * builds new animators that start from 1 again, so the view snaps back before the next round. An
   * exception while building or starting is swallowed and leaves nothing tracked.
   */
  fun scaleFadeOut(
    view: View,
    duration: Long,
    repeat: Boolean,
    handler: Handler? = null,
    context: Any? = null
  ) {
    try {

      val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.7f)
      val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.7f)
      val aFader = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f, 0f)
      val animationSet = AnimatorSet()

      animationSet.addListener(ScaleFadeListener(repeat, view, duration, handler, context))
      animationSet.play(scaleDownX).with(scaleDownY).with(aFader)
      animationSet.duration = duration
      animationSet.start()

      // Every repeat adds another set to the owner's list, so the list grows until stopAnimations().
      track(context, animationSet)
    } catch (e: Exception) {
    }
  }

  fun spin(
    view: View,
    duration: Long,
    handler: Handler? = null,
    context: Any? = null
  ) {
    // The rotation ends at 359 degrees, and each restart begins again at 0.
    val rotate = ObjectAnimator.ofFloat(view, "rotation", 0f, 359f)
    rotate.interpolator = LinearInterpolator()
    val animationSet = AnimatorSet()
    // SpinListener restarts at once on every end, with no repeat flag. Only removing its listener
    // in stopAnimations() breaks the loop.
    animationSet.addListener(SpinListener(view, duration, handler, context))
    animationSet.play(rotate)
    animationSet.duration = duration
    animationSet.start()

    track(context, animationSet)
  }

  fun flyTo(view: View, desiredX: Int, desiredY: Int, duration: Long, context: Any?) {
    // The cast throws ClassCastException unless the view's layout params are
    // RelativeLayout.LayoutParams. Offsets are taken from the margins: leftMargin 100 and desiredX
    // 300 give translationX 0 to 200. With no listener, the view stays at alpha 0 afterwards.
    val lp = view.layoutParams as RelativeLayout.LayoutParams
    val flyX = desiredX - lp.leftMargin.toFloat()
    val flyY = desiredY - lp.topMargin.toFloat()
    val fly = ObjectAnimator.ofFloat(view, "translationX", 0.0f, flyX)
    val flying = ObjectAnimator.ofFloat(view, "translationY", 0.0f, flyY)
    val alp = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
    val animationSet = AnimatorSet()

    animationSet.play(fly)
      .with(flying)
      .with(alp)
    animationSet.duration = duration
    animationSet.start()

    track(context, animationSet)
  }

  /**
   * Runs in two phases: 500 ms to a quarter of desiredY, then SlideListener moves the view from
   * there to -10 times desiredY in 1000 ms. For desiredY 100 that is 0 to 25, then 25 to -1000.
   * Only the first set is tracked, so pause and stop never reach the second.
   */
  fun slideDown(view: View, desiredY: Float, context: Any?) {
    val flying = ObjectAnimator.ofFloat(view, "translationY", 0.0f, desiredY / 4)
    val animationSet = AnimatorSet()

    animationSet.addListener(SlideListener(view, desiredY))
    animationSet.play(flying)
    animationSet.duration = 500
    animationSet.start()

    track(context, animationSet)
  }

  /**
   * The keyframes 1, 1.10, 1, 1.05, 1 give two beats in a fixed 700 ms. The duration argument is
   * only the gap PulseListener waits before the next pulse.
   */
  fun pulse(
    view: View, handler: Handler, repeat:
    Boolean, duration: Long, context: Any?
  ) {

    val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.10f, 1f, 1.05f, 1f)
    val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.10f, 1f, 1.05f, 1f)
    val animationSet = AnimatorSet()
    animationSet.addListener(PulseListener(repeat, handler, view, duration, context))
    animationSet.play(scaleDownX).with(scaleDownY)
    animationSet.duration = 700
    animationSet.start()

    track(context, animationSet)
  }

  // Remembers animators under the owner's class name so they can be paused, resumed or stopped together
  private fun track(context: Any?, vararg animator: Animator) {
    // Without an owner the set still runs, but it cannot be paused, resumed or stopped here.
    if (context == null) return
    val key = context::class.java.simpleName
    if (animatorsByClass.containsKey(key)) {
      val mutableList = animatorsByClass[key]
      mutableList?.addAll(animator)
      mutableList?.let { animatorsByClass.put(key, it) }
    } else {
      animatorsByClass.put(key, mutableListOf(*animator))
    }

  }

  // True when the owner's tracked animators were dropped by stopAnimations() after this one was tracked
  private fun isStopped(context: Any?, animation: Animator): Boolean {
    if (context == null) return false
    // A missing list and a list that lacks this animation both count as stopped. The second case
    // arises when the same class tracks new sets after stopAnimations().
    return animatorsByClass[context::class.java.simpleName]?.contains(animation) != true
  }

  private class ScaleFadeListener(
    private val repeat: Boolean, private val view: View, private val duration:
    Long, private val handler: Handler?, private val context: Any?
  ) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
      super.onAnimationEnd(animation)
      // Restarts with no delay and no isStopped() check, so only the loss of this listener in
      // stopAnimations() ends the loop.
      if (repeat) {
        scaleFadeOut(view, duration, repeat, handler, context)
      }
    }
  }

  private class ShiftListener(
    private val handler: Handler,
    private val view: View, private
    val startForm: Float, private val endForm: Float, private val context: Any?
  ) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
      super.onAnimationEnd(animation)
      DebugLog.instance.logInfo("asdfasdf", "onAnimationEnd")

      // The check runs inside the delayed block because stopAnimations() cannot recall a callback
      // that is already posted.
      handler.postDelayed(
        {
          if (!isStopped(context, animation)) {
            slideHorizontal(view, startForm, endForm, handler, context)
          }
        },
        1200
      )
    }
  }

  private class PulseListener(
    private val repeat: Boolean, private val handler: Handler, private val view: View,
    private val duration: Long, private val context: Any?
  ) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
      super.onAnimationEnd(animation)
      if (repeat) {
        handler.postDelayed(
          {
            if (!isStopped(context, animation)) {
              // The same repeat flag is passed on, so a repeating pulse keeps repeating.
              pulse(view, handler, repeat, duration, context)
            }
          },
          duration
        )
      }
    }
  }

  private class SpinListener(
    private val view: View,
    private val duration: Long,
    private val handler: Handler?,
    private val context: Any?
  ) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
      super.onAnimationEnd(animator)
      spin(view, duration, handler, context)
    }
  }

  private class SlideListener(private val view: View, private val desiredY: Float) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
      super.onAnimationEnd(animation)

      // This second set gets no listener, so the slide ends here.
      val slide = ObjectAnimator.ofFloat(view, "translationY", desiredY / 4, -10 * desiredY)


      val animationSet = AnimatorSet()
      animationSet.play(slide)
      animationSet.duration = 1000
      animationSet.start()
    }
  }
}
