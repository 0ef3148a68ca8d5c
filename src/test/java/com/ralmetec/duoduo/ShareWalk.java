package com.ralmetec.duoduo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralmetec.duoduo.request.API;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * What the sharing jobs' tests share: a member with an inviter and the Taobao ids logged in through the app's phone
 * login, the robot switch on, a goods picture the stand-in serves, and reading what left the app.
 */
public abstract class ShareWalk extends UserWalk {

    /** The goods picture's URL at the stand-in. */
    protected String picture;

    /** From the launcher to the main screen, logged in as a member who may share goods and use the cloud robot. */
    protected void toMainLoggedIn() throws Exception {
        toMainLoggedIn("");
    }

    /** The same, with these function switches on as well (JSON members, e.g. "\"SFActiveopen\": true"). */
    protected void toMainLoggedIn(String switches) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        picture = backend.serve("/img/goods.png", png.toByteArray());
        backend.reply(API.FUNC_SWITCH_URL, "{\"showPhoneLoginBtn\": true, \"showSignIn\": true, \"showWetchatRobot\": true"
                + (switches.isEmpty() ? "" : ", " + switches) + "}");
        String member = "{\"id\": 1024, \"tlId\": \"1024\", \"nickname\": \"Lin\", \"isVerified\": true,"
                + " \"taobaoPid\": \"mm_1_2_3\", \"taobaoRelationId\": \"2088\", \"myInviter\": {\"nickname\": \"Zhou\"}}";
        backend.reply(API.LOGIN_LOCAL_DIRECT_URL, "{\"token\": \"token-1024\", \"member\": " + member + "}")
                .reply(API.MEMBER_INDEX_URL, member);
        backend.reply(API.COMPLETE_TASK, "{}").reply(API.SHARE_CALLBACK_URL, "{}");
        toMain();
        logIn();
        app.waitFor(3); // as a user looks at the screen: the app's checks on coming back to it have run
    }

    /** The OSS token whose endpoint is the stand-in, which takes the upload as the object store would. */
    protected void ossAtTheStandIn() {
        backend.reply(API.URL_GET_OSS_TOKEN, "{\"accessKeyId\": \"STS.key\", \"accessKeySecret\": \"secret\","
                + " \"securityToken\": \"sts\", \"expirationTime\": \"2099-01-01T00:00:00Z\", \"bucket\": \"duoduo-img\","
                + " \"endPoint\": \"" + backend.base() + "\", \"path\": \"share/\"}");
    }

    /** Lets the app's clock and its loads run until the condition holds (at most 20 s). */
    protected void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            app.waitFor(0.1);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The last intent the app sent to another app. */
    protected Intent lastOut() {
        assertTrue("nothing left the app", !app.outside.isEmpty());
        return app.outside.get(app.outside.size() - 1);
    }

    /** The image the app handed to the share platform, as a file it wrote. */
    protected File sharedImage(Intent share) {
        assertEquals("image/png", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        File file = new File(stream.getPath());
        assertTrue(file.length() > 0);
        return file;
    }

    /** What the QR code in this image view says, read as a phone's camera would. */
    protected String qrText(String imageViewId) throws Exception {
        Bitmap qr = ((BitmapDrawable) ((ImageView) app.find(imageViewId)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }
}
