/*
 * Holds one string resource identifier; the private constructor blocks instantiation from outside.
 */
package androidx.transition;

public final class R$string
{
    public static final int status_bar_notification_info_overflow = 2131689629;
    
    private R$string() {
    }
}
