/*
 * Wraps a TransitionSpec as a function that turns each TransitionEvent into an AnimatorEntry
 * through DatabaseUtils.createAnimation, using the spec's container, duration and interpolator.
 */
package app.transition

import paymentsheet.addresselement.internal.DatabaseUtils

class AnimatorFactory(
    val owner: TransitionSpec,
    val mode: Int
) : (TransitionEvent) -> AnimatorEntry {

    fun createAnimator(e: TransitionEvent): AnimatorEntry {

        // Mode 0 keeps the spec's gravity. Any other value, such as 1, uses gravity.opposite().
        return when(mode){
          0 -> DatabaseUtils.createAnimation(
              e,
              gravity =  owner.gravity ,
              container = owner.animationContainer ,
              duration = owner.duration ,
              interpolator =  owner.interpolator
          )

          else -> DatabaseUtils.createAnimation(
              e,
              gravity =  owner.gravity.opposite() ,
              container = owner.animationContainer ,
              duration = owner.duration,
              interpolator =  owner.interpolator
          )


        }
    }

    override fun invoke(e: TransitionEvent): AnimatorEntry {
         return  createAnimator(e)
    }

}
