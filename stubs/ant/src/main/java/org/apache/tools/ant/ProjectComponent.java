// Stand-in for the copy of Ant's ProjectComponent that 085_org's obfuscated build carried: only the
// counter its obfuscator added, which 085's files read and bump. The served Ant has no such member.
package org.apache.tools.ant;

public abstract class ProjectComponent {
    public static int _0_3;
}
