package auth.sociallogin;

import com.soldevex.auth.ui.sociallogin.SocialLoginActivity;

/**
 * The activity's injection base casts generatedComponent() to this type and injects the activity once.
 */
public interface SocialLoginActivityInjector {
    void injectSocialLoginActivity(SocialLoginActivity activity);
}
