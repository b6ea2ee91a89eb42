/*
 * Stand-in (plain) for ADVANCE.AI's AIGpqCallback (ai.advance.pqlib), part of a closed SDK that the
 * registry does not serve: told the defects GuardianPictureQualitySDK found. Written from the app's
 * calls.
 */
package ai.advance.pqlib;

public interface AIGpqCallback {

    /**
     * Each flag is true when the picture has that defect.
     *
     * @param resultCode 0 when the picture was measured
     */
    void onResult(int resultCode, boolean veil, boolean sharpness, boolean brightness, boolean resolution, boolean integrity);

    void onFail(int resultCode, String message);
}
