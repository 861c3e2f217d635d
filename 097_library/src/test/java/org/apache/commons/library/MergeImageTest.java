package org.apache.commons.library;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** MergeImage as a page calls it: the seal and width come as request parameters. */
class MergeImageTest {

    @Test
    void stampsTheSealOverTheTextAndStreamsAPng(@TempDir Path webRoot) throws Exception {
        new File("c:/temp").mkdirs(); // the thumbnail folder it names, under the working directory
        BufferedImage seal = new BufferedImage(250, 100, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = seal.createGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 250, 5); // a red top edge, transparent elsewhere
        g.dispose();
        ImageIO.write(seal, "png", webRoot.resolve("seal.png").toFile());

        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getParameter("seal")).thenReturn("seal.png");
        when(request.getParameter("width")).thenReturn("500");
        when(request.getRealPath(anyString())).thenAnswer(a -> webRoot.resolve(a.getArgument(0, String.class).replaceFirst("^/", "")).toString());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        HttpServletResponse response = mock(HttpServletResponse.class);
        when(response.getOutputStream()).thenReturn(new ServletOutputStream() {
            @Override public void write(int b) { body.write(b); }
            @Override public boolean isReady() { return true; }
            @Override public void setWriteListener(WriteListener listener) { }
        });

        new MergeImage().createImage(null, response, request);

        BufferedImage out = ImageIO.read(new ByteArrayInputStream(body.toByteArray()));
        assertEquals(500, out.getWidth());
        assertEquals(200, out.getHeight()); // the seal scaled by two
        assertEquals(Color.RED.getRGB(), out.getRGB(250, 3));
        assertEquals(Color.WHITE.getRGB(), out.getRGB(100, 190));
        boolean text = false;
        for (int x = 210; x < 290 && !text; x++) {
            for (int y = 56; y < 72 && !text; y++) {
                text = (out.getRGB(x, y) & 0xffffff) == 0;
            }
        }
        assertTrue(text, "the address text is drawn in black");
    }

    @Test
    void answersAnErrorWithoutASeal() throws Exception {
        HttpServletResponse response = mock(HttpServletResponse.class);
        new MergeImage().createImage(null, response, mock(HttpServletRequest.class));
        verify(response).sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    }
}
