package review;

/**
 * Stand-in for a Google Play In-App Review (Play Core) library internal, which cannot be had here.
 * The review flow's details (ReviewInfo).
 */
public abstract class ReviewDetails {
}
