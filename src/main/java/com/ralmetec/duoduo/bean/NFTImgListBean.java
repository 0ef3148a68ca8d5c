/*
 * Describes one listed NFT item: ownership and author details, mint data, sale and price figures,
 * transfer limits and lock times, plus a nested NftBean for the base NFT. Every accessor just
 * stores or returns its field, with void setters and no checks. Times are kept as Strings and
 * never parsed here, and codes such as mintStatus, saleStatus, payType and source are raw ints
 * with no constants in this class. The outer item and its NftBean each have their own author,
 * name, image, payType and price fields, and nothing here copies values between them.
 */
package com.ralmetec.duoduo.bean;

public class NFTImgListBean {

    /**
     * Primitive fields start at 0 or false and String fields at null, so an unset quantity reads
     * as 0.
     */
    private int actQty;
    private String author;
    private String authorAvatar;
    private String authorName;
    /**
     * canTransfer is stored apart from transferAvailableTime and transferLimitDays, and nothing
     * here computes it from them.
     */
    private boolean canTransfer;
    /**
     * createTime, ownTime, transferAvailableTime and unlockTime are Strings kept exactly as given,
     * so any date comparison must parse them outside this class.
     */
    private String createTime;
    /**
     * Wallet addresses are plain Strings with no format check. firstOwnerWalletAddr and
     * ownerWalletAddr are set separately and may hold different values.
     */
    private String firstOwnerWalletAddr;
    /**
     * id and nftId are distinct int fields, and nftId is not filled from nft.getId() here.
     */
    private int id;
    private String image;
    /**
     * locker is stored on its own, and nothing here relates it to unlockTime.
     */
    private String locker;
    /**
     * Held as an int, so a block number above Integer.MAX_VALUE (2147483647) cannot be stored in
     * this field.
     */
    private int mintBlockNo;
    private int mintStatus;
    /**
     * mintTxHash is kept as a String with no length or character check.
     */
    private String mintTxHash;
    private String name;
    /**
     * Null until setNft is called. Calling item.getNft().getImage() on an instance where it was
     * never set throws NullPointerException.
     */
    private NftBean nft;
    private int nftId;
    /**
     * nftSeq is a separate int from nftId and nftTokenId, and no relation between them is enforced
     * here.
     */
    private int nftSeq;
    /**
     * The token id is a String while id and nftId are ints, so it can hold values outside the int
     * range.
     */
    private String nftTokenId;
    private String ownTime;
    /**
     * owner, ownerName and ownerAvatar are separate Strings from author, authorName and
     * authorAvatar, and nothing here links them.
     */
    private String owner;
    private String ownerAvatar;
    private String ownerName;
    private String ownerWalletAddr;
    /**
     * payType is an int code with no named values here, so any int is stored.
     */
    private int payType;
    /**
     * rmbPrice and tlbcPrice are ints, so only whole numbers fit, and no scaling is applied here.
     */
    private int rmbPrice;
    private int saleStatus;
    /**
     * saleSupply and salesVolume are independent counts; nothing here checks that salesVolume
     * stays within saleSupply.
     */
    private int saleSupply;
    private int salesVolume;
    private int source;
    private int tlbcPrice;
    private String transferAvailableTime;
    /**
     * transferLimitDays is a day count kept apart from transferAvailableTime, and nothing here
     * adds it to a time.
     */
    private int transferLimitDays;
    private String unlockTime;

    public int getActQty() {
        return actQty;
    }

    public void setActQty(int actQty) {
        this.actQty = actQty;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public boolean isCanTransfer() {
        return canTransfer;
    }

    public void setCanTransfer(boolean canTransfer) {
        this.canTransfer = canTransfer;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFirstOwnerWalletAddr() {
        return firstOwnerWalletAddr;
    }

    public void setFirstOwnerWalletAddr(String firstOwnerWalletAddr) {
        this.firstOwnerWalletAddr = firstOwnerWalletAddr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the item's own image, not nft's image or nftImage, so callers choose which one to
     * show.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLocker() {
        return locker;
    }

    public void setLocker(String locker) {
        this.locker = locker;
    }

    public int getMintBlockNo() {
        return mintBlockNo;
    }

    public void setMintBlockNo(int mintBlockNo) {
        this.mintBlockNo = mintBlockNo;
    }

    public int getMintStatus() {
        return mintStatus;
    }

    public void setMintStatus(int mintStatus) {
        this.mintStatus = mintStatus;
    }

    public String getMintTxHash() {
        return mintTxHash;
    }

    public void setMintTxHash(String mintTxHash) {
        this.mintTxHash = mintTxHash;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored NftBean itself, so changes made through it alter this item's data.
     */
    public NftBean getNft() {
        return nft;
    }

    public void setNft(NftBean nft) {
        this.nft = nft;
    }

    public int getNftId() {
        return nftId;
    }

    public void setNftId(int nftId) {
        this.nftId = nftId;
    }

    public int getNftSeq() {
        return nftSeq;
    }

    public void setNftSeq(int nftSeq) {
        this.nftSeq = nftSeq;
    }

    public String getNftTokenId() {
        return nftTokenId;
    }

    public void setNftTokenId(String nftTokenId) {
        this.nftTokenId = nftTokenId;
    }

    public String getOwnTime() {
        return ownTime;
    }

    public void setOwnTime(String ownTime) {
        this.ownTime = ownTime;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerWalletAddr() {
        return ownerWalletAddr;
    }

    public void setOwnerWalletAddr(String ownerWalletAddr) {
        this.ownerWalletAddr = ownerWalletAddr;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getRmbPrice() {
        return rmbPrice;
    }

    public void setRmbPrice(int rmbPrice) {
        this.rmbPrice = rmbPrice;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getSaleSupply() {
        return saleSupply;
    }

    public void setSaleSupply(int saleSupply) {
        this.saleSupply = saleSupply;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Returns the whole-number price as stored; no conversion to or from rmbPrice happens here.
     */
    public int getTlbcPrice() {
        return tlbcPrice;
    }

    public void setTlbcPrice(int tlbcPrice) {
        this.tlbcPrice = tlbcPrice;
    }

    public String getTransferAvailableTime() {
        return transferAvailableTime;
    }

    public void setTransferAvailableTime(String transferAvailableTime) {
        this.transferAvailableTime = transferAvailableTime;
    }

    public int getTransferLimitDays() {
        return transferLimitDays;
    }

    public void setTransferLimitDays(int transferLimitDays) {
        this.transferLimitDays = transferLimitDays;
    }

    public String getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(String unlockTime) {
        this.unlockTime = unlockTime;
    }

    /**
     * Static nested, so an NftBean can exist without an outer NFTImgListBean. It holds the NFT's
     * contract, chain, supply, launch and pricing data.
     */
    public static class NftBean {

        private String author;
        private String authorAvatar;
        private String authorName;
        private String authorWalletAddr;
        private String authorizer;
        private String bgImage;
        /**
         * chain and contractAddr are plain Strings with no format check here.
         */
        private String chain;
        private String contractAddr;
        private String description;
        /**
         * extra and tags are free-form Strings, and nothing here splits or parses them.
         */
        private String extra;
        private int id;
        private String image;
        private String launchTime;
        private String launcher;
        private String name;
        private boolean onlyForWhitelist;
        private boolean original;
        private int payType;
        private int rmbPrice;
        private String shareImage;
        private String tags;
        private int tlbcPrice;
        /**
         * totalSupply is a separate int from the outer saleSupply, and neither is checked against
         * the other.
         */
        private int totalSupply;
        /**
         * nftImage and nftImageType form a pair, but setting one does not change the other, so
         * callers must set both together.
         */
        private String nftImage;
        private int nftImageType;

        public String getNftImage() {
            return nftImage;
        }

        public void setNftImage(String nftImage) {
            this.nftImage = nftImage;
        }

        public int getNftImageType() {
            return nftImageType;
        }

        public void setNftImageType(int nftImageType) {
            this.nftImageType = nftImageType;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public void setAuthorAvatar(String authorAvatar) {
            this.authorAvatar = authorAvatar;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getAuthorWalletAddr() {
            return authorWalletAddr;
        }

        public void setAuthorWalletAddr(String authorWalletAddr) {
            this.authorWalletAddr = authorWalletAddr;
        }

        public String getAuthorizer() {
            return authorizer;
        }

        public void setAuthorizer(String authorizer) {
            this.authorizer = authorizer;
        }

        public String getBgImage() {
            return bgImage;
        }

        public void setBgImage(String bgImage) {
            this.bgImage = bgImage;
        }

        public String getChain() {
            return chain;
        }

        public void setChain(String chain) {
            this.chain = chain;
        }

        public String getContractAddr() {
            return contractAddr;
        }

        public void setContractAddr(String contractAddr) {
            this.contractAddr = contractAddr;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLaunchTime() {
            return launchTime;
        }

        public void setLaunchTime(String launchTime) {
            this.launchTime = launchTime;
        }

        public String getLauncher() {
            return launcher;
        }

        public void setLauncher(String launcher) {
            this.launcher = launcher;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isOnlyForWhitelist() {
            return onlyForWhitelist;
        }

        public void setOnlyForWhitelist(boolean onlyForWhitelist) {
            this.onlyForWhitelist = onlyForWhitelist;
        }

        public boolean isOriginal() {
            return original;
        }

        public void setOriginal(boolean original) {
            this.original = original;
        }

        /**
         * This payType is independent of the outer item's payType, and both are raw ints.
         */
        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getRmbPrice() {
            return rmbPrice;
        }

        public void setRmbPrice(int rmbPrice) {
            this.rmbPrice = rmbPrice;
        }

        public String getShareImage() {
            return shareImage;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        /**
         * NftBean's tlbcPrice is separate from the outer item's tlbcPrice, so reading one never
         * returns the other.
         */
        public int getTlbcPrice() {
            return tlbcPrice;
        }

        public void setTlbcPrice(int tlbcPrice) {
            this.tlbcPrice = tlbcPrice;
        }

        public int getTotalSupply() {
            return totalSupply;
        }

        public void setTotalSupply(int totalSupply) {
            this.totalSupply = totalSupply;
        }
    }
}
