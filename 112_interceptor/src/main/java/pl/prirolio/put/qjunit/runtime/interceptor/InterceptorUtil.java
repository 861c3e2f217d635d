/*
 * Holds the shared recording state used by the Interceptor advices: a map from each call site's
 * static part to the ResponseProvider that collects its results, a learning flag, and the one
 * provider currently replayed. The factory must be set before any typed learn call meets a new
 * site, because providers are created through it. learn() clears old recordings and enters
 * learning mode, while mock() keeps them for replay and setCurrentProvider picks which one
 * answers. getResponseProviders and getJoinPointInfo let callers list the learned providers and
 * map one back to its file, line and signature.
 */
package pl.prirolio.put.qjunit.runtime.interceptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.reflect.SourceLocation;

public class InterceptorUtil {

    /**
     * Plain result holder filled only by getJoinPointInfo.
     */
    public static class JoinPointInfo {
        public String     fileName;
        public int        line;
        public String     signature;
    }

    /**
     * Created eagerly, and the constructor is private, so the advices and any controlling code all
     * share this one object.
     */
    public static InterceptorUtil INSTANCE = new InterceptorUtil();

    /**
     * False until learn() is called, so a fresh instance starts out in replay mode rather than
     * recording.
     */
    private boolean               isLearning;

    /**
     * Raw HashMap from JoinPoint.StaticPart to ResponseProvider; iteration order in the two query
     * methods is therefore unspecified.
     */
    private Map                   joinPoints = new HashMap();

    /**
     * Compared by reference in isCurrent, and left unchanged by both learn() and mock().
     */
    private ResponseProvider      current    = null;

    private ResponseProviderFactory              factory;
    
    /**
     * private constructor.
     */
    private InterceptorUtil () {
        // EMPTY: private constructor.
    }
    
    public void setResponseProviderFactory( ResponseProviderFactory factory ) {
    	this.factory = factory;
    }
    
    /**
     * Creates the provider lazily on the first result seen at a site, then adds every result to
     * it, the first one included, so each site gets one provider.
     */
    public void learn( JoinPoint.StaticPart joinPoint, boolean response ) {
        ResponseProvider rp = ( ResponseProvider ) joinPoints.get( joinPoint );
        if ( rp == null ) {
        	rp = factory.createBooleanResponseProvider( joinPoint );
            joinPoints.put( joinPoint, rp );
        }
        rp.add( response );
    }

    /**
     * Same pattern as the boolean overload; which factory method runs depends only on the overload
     * Java selects from the static type of response.
     */
    public void learn( JoinPoint.StaticPart joinPoint, char response ) {
        ResponseProvider rp = ( ResponseProvider )
            joinPoints.get( joinPoint );
        if ( rp == null ) {
            rp = factory.createCharResponseProvider( joinPoint );
            joinPoints.put( joinPoint, rp );
        }
        rp.add( response );
    }

    public void learn( JoinPoint.StaticPart joinPoint, byte response ) {
        ResponseProvider rp = ( ResponseProvider ) joinPoints.get( joinPoint );
        if ( rp == null ) {
        	rp = factory.createByteResponseProvider( joinPoint );
            joinPoints.put( joinPoint, rp );
        }
        rp.add( response );
    }

    public void learn( JoinPoint.StaticPart joinPoint, int response ) {
        ResponseProvider rp = ( ResponseProvider ) joinPoints.get( joinPoint );
        if ( rp == null ) {
        	rp = factory.createIntResponseProvider( joinPoint );
            joinPoints.put( joinPoint, rp );
        }
        rp.add( response );
    }

    public void learn( JoinPoint.StaticPart joinPoint, float response ) {
        ResponseProvider rp = ( ResponseProvider )
            joinPoints.get( joinPoint );
        if ( rp == null ) {
        	rp = factory.createFloatResponseProvider( joinPoint );
            joinPoints.put( joinPoint, rp );
        }
        rp.add( response );

    }

    public void learn( JoinPoint.StaticPart joinPoint, double response ) {
        ResponseProvider rp = ( ResponseProvider ) joinPoints.get( joinPoint );
        if ( rp == null ) {
        	rp = factory.createDoubleResponseProvider( joinPoint );
            joinPoints.put( joinPoint, rp );
        }
        rp.add( response );
    }

    public void learn( JoinPoint.StaticPart joinPoint, long response ) {
        ResponseProvider rp = ( ResponseProvider ) joinPoints.get( joinPoint );
        if ( rp == null ) {
        	rp = factory.createLongResponseProvider( joinPoint );
            joinPoints.put( joinPoint, rp );
        }
        rp.add( response );
    }

    public void learn( JoinPoint.StaticPart joinPoint, short response ) {
        ResponseProvider rp = ( ResponseProvider ) joinPoints.get( joinPoint );
        if ( rp == null ) {
        	rp = factory.createShortResponseProvider( joinPoint );
            joinPoints.put( joinPoint, rp );
        }
        rp.add( response );
    }

    /**
     * Chosen for reference results, null included, because the Object advice passes an
     * Object-typed value.
     */
    public void learn( JoinPoint.StaticPart joinPoint, Object response ) {
        ResponseProvider rp = ( ResponseProvider ) joinPoints.get( joinPoint );
        if ( rp == null ) {
        	rp = factory.createObjectResponseProvider( joinPoint );
            joinPoints.put( joinPoint, rp );
        }
        rp.add( response );
    }

    /**
     * Reverse lookup by a linear scan over every key, comparing providers with equals. Returns the
     * first match in HashMap order, or null when the provider is not in the map, for example after
     * learn() has cleared it.
     */
    public JoinPointInfo getJoinPointInfo( ResponseProvider provider ) {
        for ( Iterator i = joinPoints.keySet().iterator();
                i.hasNext(); ) {
            JoinPoint.StaticPart staticPart = ( JoinPoint.StaticPart )
                i.next();
            if ( provider.equals( joinPoints.get( staticPart ) ) ) {
                JoinPointInfo jpi = new JoinPointInfo();
                SourceLocation sl = staticPart.getSourceLocation();
                jpi.fileName      = sl.getFileName();
                jpi.line          = sl.getLine();
                // The cast relies on the static part describing a method call, which is the only
                // kind the call pointcuts in Interceptor match.
                jpi.signature     = ( ( MethodSignature )
                		staticPart.getSignature() ).toString();
                return jpi;
            }
        }
        return null;
    }

    /**
     * Plain map lookup; gives null for a site that recorded nothing since the last learn().
     */
    public ResponseProvider getResponses(
        final JoinPoint.StaticPart staticPart ) {
        return (ResponseProvider) joinPoints.get( staticPart );
    }

    /**
     * Returns a new array, so callers may keep it while the map changes; its order is unspecified.
     */
    public ResponseProvider[] getResponseProviders() {
        return (ResponseProvider[]) joinPoints.values().toArray(
            new ResponseProvider[ joinPoints.values().size() ] );
    }

    /**
     * Drops every provider learned before, so results from an earlier learning run never mix with
     * new ones.
     */
    public void learn() {
        joinPoints.clear();
        isLearning = true;
    }

    /**
     * Keeps the recorded providers so the Interceptor advices can replay them.
     */
    public void mock() {
        isLearning = false;
    }

    public boolean isLearning() {
        return this.isLearning;
    }

    public void setCurrentProvider( ResponseProvider response ) {
        this.current = response;
    }

    /**
     * Compared by reference, not equals. A null provider is never current.
     */
    public boolean isCurrent( ResponseProvider provider ){
        if ( provider != null && current == provider ) {
            return true;
        }
        return false;
    }

}
