/*
 * Abstract cloneable base; clone makes a shallow copy through Object.clone and rethrows
 * CloneNotSupportedException unchecked, so copies share y.
 */
package com.bumptech.glide;

public abstract class v_2 implements Cloneable
{
    @Override
    public v_2 clone()
    {
        try
        {
            return (v_2)super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new RuntimeException(e);
        }
    }

    public final com.bumptech.glide.request.transition.TransitionFactory y = com.bumptech.glide.request.transition.NoTransition.getFactory();

}
