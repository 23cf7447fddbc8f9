package d3;

import com.google.android.ump.ConsentInformation;

/**
 * Stand-in for a User Messaging Platform (UMP consent) SDK internal, which cannot be had here.
 * The result of a consent info update: b whether privacy options are required.
 */
public class e0_2 {
    public ConsentInformation.PrivacyOptionsRequirementStatus b = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;
}
