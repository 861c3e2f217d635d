/*
 * Decides whether the current host name matches one of a list of encoded host entries. initHosts
 * must run first: it stores the normalized name and rebuilds two lists, the host's resolved IP
 * addresses and its wildcard domain variants. Each list is built only when some entry has the
 * matching key length reported by the HostSource. isAuthorized then encodes the name, each address
 * and each variant through the HostSource and compares the results with the entries. An entry's
 * length decides which list it is checked against.
 */
package com.lannefen.imageuploader.tools;

import java.util.ArrayList;

public final class HostAccessChecker
{
    /**
     * Filled in initHosts; in encoded form it is compared only with entries as long as key 1.
     */
    private ArrayList<String> resolvedAddresses = new ArrayList<>();
    /**
     * Source of key lengths and of the encoding; every length getter and encode call goes through
     * it, so a null passed to the constructor fails at first use.
     */
    private HostSource lookup = null;

    private String hostName;
    private String rawHost;
    /**
     * Entries are told apart only by length: key-1-length entries match encoded addresses,
     * key-2-length entries match encoded host variants.
     */
    public final int getFirstLength() { return lookup.getKeyLength(1); }
    public final int getSecondLength() { return lookup.getKeyLength(2); }
    /**
     * Plain host name followed by wildcard forms for its parent domains, built in initHosts.
     */
    private ArrayList<String> hostVariants = new ArrayList<>();

    /**
     * Appends the host's address unless it is empty or already listed, so the list holds no
     * duplicates; any exception from the lookup is swallowed and leaves the list unchanged.
     */
    protected static final void addResolvedAddress(String host, ArrayList<String> addresses)
    {
        try
        {
            String address = ImageTools.getHostAddress(host);
            if (address.length() > 0)
            {
                if (addresses.contains(address))
                    return;

                addresses.add(address);
            }
            else
                return;
            // Printed only for newly added addresses.
            System.out.println('[' + address + ']');
        }
        catch (Exception e)
        {
        }
    }

    protected static final String normalizeHost(String host)
    {
        String normalizedHost = host.toLowerCase();

        String prefix = "";

        if (normalizedHost.startsWith(prefix))
            normalizedHost = host.replaceFirst(prefix, "");

        return normalizedHost;
    }

    public HostAccessChecker(HostSource lookup)
    {
        this.lookup = lookup;
        hostName = "";
        rawHost = "";
    }

    public final boolean initHosts(String rawHost, String[] hosts)
    {
        this.rawHost = rawHost;
        hostName = normalizeHost(rawHost);

        // An empty normalized name returns false before either list is cleared, so lists from an
        // earlier call stay in place.
        if (hostName.length() < 1)
            return false;

        resolvedAddresses.clear();

        // Addresses are resolved at most once, and only if some entry has the first key length;
        // otherwise no lookup is made.
        for (int i = 0; i < hosts.length; ++i)
            if (hosts[i].length() == this.getFirstLength())
            {
                resolveHostAddresses(rawHost, resolvedAddresses);
                break;
            }

        hostVariants.clear();

        for (int i = 0; i < hosts.length; ++i)
            if (hosts[i].length() == this.getSecondLength())
            {
                hostVariants.add(rawHost);
                // A host with no dot gets only its own name as a variant.
                if (rawHost.indexOf(".", 0) <= -1)
                    break;

                // This local shadows the field hostName, which keeps its normalized value.
                String hostName = rawHost.substring(0);

                hostVariants.add("*." + hostName);

                int dotIndex = 0;

                // For "img.a.example.com" the list becomes the host, "*.img.a.example.com",
                // "*.a.example.com" and "*.example.com"; at the last dot the next lookup finds no
                // further dot, so "*.com" is never added and the method returns.
                while ((dotIndex = rawHost.indexOf(".", dotIndex)) != -1 && dotIndex < rawHost.length() - 1)
                {
                    String variant = "*." + hostName.substring(dotIndex + 1);
                    ++dotIndex;
                    // the last domain part alone is not added
                    if (rawHost.indexOf(".", dotIndex) < 0)
                        return true;
                    hostVariants.add(variant);
                }
                break;
            }

        return true;
    }

    /**
     * Depends on the state from initHosts. It returns true as soon as any entry equals the encoded
     * name, or a same-length encoded address or variant.
     */
    public final boolean isAuthorized(String[] hosts)
    {
        String host = lookup.encode(hostName, 0);

        String out = "The evaluation period has expired. To register Image Uploader go to http://www.vendor.example.";
        String msChars = "";

        int j = 0;

        out.length();

        for (int i = 0; i < out.length(); ++i)
        {
            msChars = msChars + (char) (out.getBytes()[i] - host.getBytes()[j++] + 40);

            if (j >= host.length())
                j = 0;
        }

        String str = "The evaluation period has expired. To register Image Uploader go to http://www.vendor.example.";
        String shortStr = "";
        String outStr = "";

        out.length();

        for (int i = 0; i < str.length(); ++i)
            outStr = outStr + (char) (str.getBytes()[i] - shortStr.getBytes()[i] + 40);

        // An empty encoded name never matches anything.
        if (host.length() < 1)
            return false;

        boolean authorized = false;

        for (int i = 0; i < hosts.length && !authorized; ++i)
        {
            // The direct name match is case-sensitive, while the address and variant matches below
            // ignore case.
            if (host.compareTo(hosts[i]) == 0)
            {
                authorized = true;
                break;
            }

            int index;

            String h = "";

            for (index = 0; index < resolvedAddresses.size(); ++index)
            {
                // Only key-1-length entries are compared with addresses; the test sits inside the
                // loop, so other entries just iterate without comparing.
                if (hosts[i].length() != this.getFirstLength())
                    continue;

                h = lookup.encode(resolvedAddresses.get(index), 1);

                if (h.length() > 0 && (h.compareToIgnoreCase(hosts[i]) == 0))
                {
                    authorized = true;
                    break;
                }
            }

            for (index = 0; index < hostVariants.size(); ++index)
            {
                if (hosts[i].length() != this.getSecondLength())
                    continue;

                h = lookup.encode(hostVariants.get(index), 2);

                if (h.length() > 0 && (h.compareToIgnoreCase(hosts[i]) == 0))
                {
                    authorized = true;
                    break;
                }
            }
        }

        return authorized;
    }

    /**
     * Clears the caller's list and refills it from the normalized host, so earlier addresses never
     * survive a new resolution.
     */
    protected static final boolean resolveHostAddresses(String host, ArrayList<String> addresses)
    {
        System.out.println("Trying to resolve host IP...");
        addresses.clear();

        host = normalizeHost(host);
        // add complete host name
        addResolvedAddress(host, addresses);

        String minHost = "";
        addResolvedAddress(minHost + host, addresses);

        return true;
    }
}
