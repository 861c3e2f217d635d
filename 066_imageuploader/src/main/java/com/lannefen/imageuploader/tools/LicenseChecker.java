/*
 * Validates a license key through the LicenseKey base class, then checks whether it covers a given
 * URL. validateVersion must run first: it validates the key against the product code, compares the
 * key's edition with the major number of FeatureFlags.version, and stores the key's flags as
 * licenseType. checkLicense then uses licenseType, an expiration date decoded from the serial
 * number, and host or address hashes compared with the low 24 bits of the serial number. Hashing
 * goes through DomainHasher using the six key parts.
 */
package com.lannefen.imageuploader.tools;

import com.lannefen.imageuploader.FeatureFlags;

import java.util.Date;

/**
 * @exclude
 */
public final class LicenseChecker extends LicenseKey
{
    private int licenseType;

    public LicenseChecker(int p1, int p2, int p3, int p4, int p5, int p6) throws Exception
    {
        super(p1, p2, p3, p4, p5, p6);
    }

    /**
     * Compares the last requiredLevels labels of each name, ignoring case; maxDomainLevels returns
     * 2. For example, "a.example.com" and "b.EXAMPLE.com" both reduce to "example.com" and match,
     * while "localhost" has one label and returns false.
     */
    public static final boolean matchesDomain(String what, String whatPattern)
    {
        String[] domainItems = what.split("\\.");
        String[] domainPatternItems = whatPattern.split("\\.");

        int requiredLevels = maxDomainLevels(what);
        requiredLevels = Math.max(requiredLevels, maxDomainLevels(whatPattern));

        if (domainItems.length < requiredLevels || domainPatternItems.length < requiredLevels)
            return false;

        String basePart = domainItems[domainItems.length - requiredLevels];
        String basePatternPart = domainPatternItems[domainPatternItems.length - requiredLevels];

        for (int level = 1; level < requiredLevels; level++)
        {
            basePart = basePart + ".";
            basePatternPart = basePatternPart + ".";

            basePart = basePart + domainItems[domainItems.length - requiredLevels + level];
            basePatternPart = basePatternPart + domainPatternItems[domainPatternItems.length - requiredLevels + level];
        }

        if (basePart.compareToIgnoreCase(basePatternPart) == 0)
            return true;
        else
            return false;
    }

    /**
     * Returns 0 on success, or 3 after reset() on any failed step. For example, a version of "3.1"
     * requires a key edition of 3.
     */
    public final int validateVersion(String version)
    {
        try
        {
            super.validateKey(version, FeatureFlags.productCode);
        } catch (Exception e)
        {
            reset();
            return 3;
        }


        // FeatureFlags.version must contain a '.', because indexOf returns -1 otherwise and
        // substring then throws outside the try block.
        int licenceEdition = Integer.parseInt(FeatureFlags.version.substring(0, FeatureFlags.version.indexOf(".")));

        if (licenceEdition != edition)
        {
            reset();
            return 3;
        }

        // Only flag values 0 through 5 become licenseType; any other value sets licenseType to 0
        // and returns 3.
        if(flags >= 0 && flags <= 5)
        {
            licenseType = flags;
        } else
        {
            licenseType = 0;
            reset();
            return 3;
        }

        return 0;
    }


    /**
     * Lowercases the URL and returns 5 for licenseType 0 before any date check. An expired date
     * returns 2. Otherwise, the result depends on how the type compares hashes with the serial
     * number.
     */
    public final int checkLicense(String url)
    {
        url = url.toLowerCase();

        if (0 == licenseType)
            return 5;

        int year = 0;
        int day = 0;
        int month = 0;
        long serNum = getSerialNumber();

        // bits 24..39 of the serial number hold the encoded expiration date
        if (((serNum >> 24) & 0xffffL) != 0)
        {
            ValueHolder expDay = new ValueHolder();
            ValueHolder expMonth = new ValueHolder();
            ValueHolder expYear = new ValueHolder();

            LicenseKey.decodeDate((int)((serNum >> 24) & 0xffffL), expDay, expMonth, expYear);

            day = (Integer) expDay.value;
            month = (Integer) expMonth.value;
            year = (Integer) expYear.value;

            // The deprecated Date constructor takes years from 1900 and months from 0, and builds
            // local midnight, so the check fails from the first moment after the start of the
            // decoded day.
            Date expDate = new Date(year - 1900, month - 1, day);
            long ldate = expDate.getTime();

            Date todayDate = new Date();
            long ltoday = todayDate.getTime();

            if (ltoday > ldate)
                return 2;
        }

        long serNumberDomainPart = 0;

        // Type 4 does not compare any host: it returns 1 when a date is encoded and 4 when it is
        // not.
        if (4 == licenseType)
        {
            if (0 != ((serNum >> 24) & 0xffffL))
                return 1;
            else
                return 4;
        }

        // The hash methods also mask to 24 bits, so both sides of each comparison use the same
        // range.
        serNumberDomainPart = serNum & 0xffffffL;

        if (1 == licenseType)
        {
            String urlWWW = "";

            urlWWW = stripWww(url);
            long h1 = hashHost(urlWWW);
            urlWWW = "www." + urlWWW;
            long h2 = hashHost(urlWWW);

            if (serNumberDomainPart == h1 || serNumberDomainPart == h2)
                return 0;
            return 3;
        } else if (2 == licenseType)
        {
            // Type 2 hashes the resolved host address instead of the name; a failed lookup hashes
            // to 0.
            long h = hashDomain(url);

            if (serNumberDomainPart == h)
                return 0;
            return 3;
        } else if (3 == licenseType)
        {
            // Tries each dot-separated suffix from the shortest up, then the whole URL. For
            // example, "a.b.example.com" tries "com", "example.com", "b.example.com" and finally
            // "a.b.example.com".
            boolean bl = false;

            int pos = url.lastIndexOf('.');

            while (pos > 0 && !bl)
            {
                // Skips the dot itself unless it is the last character, where the step is 0 so
                // substring stays in range.
                String subStr = url.substring(pos + (pos < url.length() - 1 ? 1 : 0));

                bl = serNumberDomainPart == hashHost(subStr);
                pos = url.lastIndexOf('.', pos - 1);
            }

            if (!bl)
                bl = serNumberDomainPart == hashHost(url);
            if (bl)
                return 0;
            else
                return 3;
        } else
            return 3;
    }

    /**
     * Returns 0 when ImageTools.getHostAddress gives null or empty text; otherwise the address is
     * hashed with the key parts.
     */
    public final long hashDomain(String domain)
    {
        String hostIP = "";

        hostIP = ImageTools.getHostAddress(domain);

        if (hostIP == null || hostIP.compareTo("") == 0)
            return ((long)0);

        long l1 = DomainHasher.hash(hostIP, keyParts[0], keyParts[1], keyParts[2], keyParts[3], keyParts[4], keyParts[5]) & 0xffffffL;

        return l1;
    }

    public final long hashHost(String host)
    {
        return DomainHasher.hash(host, keyParts[0], keyParts[1], keyParts[2], keyParts[3], keyParts[4], keyParts[5]) & 0xffffffL;
    }

    private static int maxDomainLevels(String domain)
    {
        return 2;
    }

    protected final static String stripWww(String domain)
    {
        String lowerDomain = domain.toLowerCase();

        if (lowerDomain.startsWith("www."))
        {
            lowerDomain = domain.replaceFirst("www.", "");
        }

        return lowerDomain;
    }
}
