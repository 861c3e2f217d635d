package org.branovio._0._2._1;

import java.io.IOException;
import java.net.URL;
import java.util.Optional;

import javax.imageio.ImageIO;

/**
 * Fetches pictures from the web.
 */
public class PictureFetcher {

    /**
     * Reads the picture at the address.
     *
     * @return the picture, none when the address holds no image
     * @throws IOException when it cannot be read
     */
    public static Optional<WebPicture> fetch(String address) throws IOException {
        return Optional.ofNullable(ImageIO.read(new URL(address))).map(WebPicture::new);
    }
}
