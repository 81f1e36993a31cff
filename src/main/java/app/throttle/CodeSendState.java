/*
 * CountDownTimer with a 1000 ms tick and empty tick and finish callbacks. Its static Running flag
 * starts as true and StartTime starts at 0.
 */
package app.throttle;

import android.os.CountDownTimer;

public class CodeSendState extends CountDownTimer
{
    public static boolean Running = true;
    public static long StartTime;

    public CodeSendState(long millisInFuture)
    {
        super(millisInFuture, 1000L);
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
    }

    @Override
    public void onFinish()
    {
    }

}
