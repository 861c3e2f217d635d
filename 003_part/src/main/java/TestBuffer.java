/*
 * Creates an empty unbounded FIFO buffer and prints its size.
 */
import org.apache.commons.collections15.Buffer;
import org.apache.commons.collections15.buffer.UnboundedFifoBuffer;

public class TestBuffer {
	public static void main(String[] args) {
		// Ten is only the starting capacity, so the size printed is zero.
		Buffer testBuf = new UnboundedFifoBuffer(10);
		System.out.println("New buffer size: " + testBuf.size());
	}
}
