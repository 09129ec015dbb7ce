-- The database the app copies from its assets on first start (assets/fonts.db).
-- The build runs this file through sqlite3. Tables and columns are those AppDatabase_Impl creates
-- and validates at schema version 7; room_master_table holds its identity hash.
PRAGMA user_version = 7;
BEGIN TRANSACTION;
CREATE TABLE `TextDecoratorTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLocked` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isFav` INTEGER NOT NULL DEFAULT 0, `isUnicode` INTEGER NOT NULL, `content` TEXT, `startText` TEXT, `endText` TEXT, `appendChar` TEXT, `onRightChar` TEXT, `name` TEXT);
CREATE TABLE `HistoryTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `fav` INTEGER NOT NULL, `type` INTEGER NOT NULL, `createdOn` INTEGER, `updatedOn` INTEGER);
CREATE TABLE `HashTagsCategoryTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `tags` TEXT, `type` INTEGER NOT NULL);
CREATE TABLE `HashTagsTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `title` TEXT, `tags` TEXT);
CREATE TABLE `AppsLockTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLocked` INTEGER NOT NULL, `packageName` TEXT);
CREATE TABLE `BritenixCatTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLocked` INTEGER NOT NULL, `catName` TEXT, `catId` INTEGER NOT NULL, `parentId` INTEGER NOT NULL);
CREATE TABLE `BritenixTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLocked` INTEGER NOT NULL, `isFav` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `catId` INTEGER NOT NULL, `content` TEXT);
CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT INTO room_master_table (id,identity_hash) VALUES(42, '27c8defa113627b38c918116a32b3d1e');

-- Fonts (type 0): 62 entries for a-z, A-Z, 0-9, comma-separated when isUnicode = 1. _id 1 is left
-- to the plain alphabet the code adds itself. isFav = 1 marks the selected style.
INSERT INTO TextDecoratorTable (_id,isLocked,type,isFav,isUnicode,content,name) VALUES (2,0,0,1,1,'𝐚,𝐛,𝐜,𝐝,𝐞,𝐟,𝐠,𝐡,𝐢,𝐣,𝐤,𝐥,𝐦,𝐧,𝐨,𝐩,𝐪,𝐫,𝐬,𝐭,𝐮,𝐯,𝐰,𝐱,𝐲,𝐳,𝐀,𝐁,𝐂,𝐃,𝐄,𝐅,𝐆,𝐇,𝐈,𝐉,𝐊,𝐋,𝐌,𝐍,𝐎,𝐏,𝐐,𝐑,𝐒,𝐓,𝐔,𝐕,𝐖,𝐗,𝐘,𝐙,𝟎,𝟏,𝟐,𝟑,𝟒,𝟓,𝟔,𝟕,𝟖,𝟗','Bold');
INSERT INTO TextDecoratorTable (_id,isLocked,type,isFav,isUnicode,content,name) VALUES (3,0,0,0,1,'𝗮,𝗯,𝗰,𝗱,𝗲,𝗳,𝗴,𝗵,𝗶,𝗷,𝗸,𝗹,𝗺,𝗻,𝗼,𝗽,𝗾,𝗿,𝘀,𝘁,𝘂,𝘃,𝘄,𝘅,𝘆,𝘇,𝗔,𝗕,𝗖,𝗗,𝗘,𝗙,𝗚,𝗛,𝗜,𝗝,𝗞,𝗟,𝗠,𝗡,𝗢,𝗣,𝗤,𝗥,𝗦,𝗧,𝗨,𝗩,𝗪,𝗫,𝗬,𝗭,𝟬,𝟭,𝟮,𝟯,𝟰,𝟱,𝟲,𝟳,𝟴,𝟵','Sans Bold');
INSERT INTO TextDecoratorTable (_id,isLocked,type,isFav,isUnicode,content,name) VALUES (4,0,0,0,1,'𝚊,𝚋,𝚌,𝚍,𝚎,𝚏,𝚐,𝚑,𝚒,𝚓,𝚔,𝚕,𝚖,𝚗,𝚘,𝚙,𝚚,𝚛,𝚜,𝚝,𝚞,𝚟,𝚠,𝚡,𝚢,𝚣,𝙰,𝙱,𝙲,𝙳,𝙴,𝙵,𝙶,𝙷,𝙸,𝙹,𝙺,𝙻,𝙼,𝙽,𝙾,𝙿,𝚀,𝚁,𝚂,𝚃,𝚄,𝚅,𝚆,𝚇,𝚈,𝚉,𝟶,𝟷,𝟸,𝟹,𝟺,𝟻,𝟼,𝟽,𝟾,𝟿','Monospace');
INSERT INTO TextDecoratorTable (_id,isLocked,type,isFav,isUnicode,content,name) VALUES (5,0,0,0,1,'𝒂,𝒃,𝒄,𝒅,𝒆,𝒇,𝒈,𝒉,𝒊,𝒋,𝒌,𝒍,𝒎,𝒏,𝒐,𝒑,𝒒,𝒓,𝒔,𝒕,𝒖,𝒗,𝒘,𝒙,𝒚,𝒛,𝑨,𝑩,𝑪,𝑫,𝑬,𝑭,𝑮,𝑯,𝑰,𝑱,𝑲,𝑳,𝑴,𝑵,𝑶,𝑷,𝑸,𝑹,𝑺,𝑻,𝑼,𝑽,𝑾,𝑿,𝒀,𝒁,0,1,2,3,4,5,6,7,8,9','Bold Italic');
INSERT INTO TextDecoratorTable (_id,isLocked,type,isFav,isUnicode,content,name) VALUES (6,1,0,0,1,'𝕒,𝕓,𝕔,𝕕,𝕖,𝕗,𝕘,𝕙,𝕚,𝕛,𝕜,𝕝,𝕞,𝕟,𝕠,𝕡,𝕢,𝕣,𝕤,𝕥,𝕦,𝕧,𝕨,𝕩,𝕪,𝕫,𝔸,𝔹,ℂ,𝔻,𝔼,𝔽,𝔾,ℍ,𝕀,𝕁,𝕂,𝕃,𝕄,ℕ,𝕆,ℙ,ℚ,ℝ,𝕊,𝕋,𝕌,𝕍,𝕎,𝕏,𝕐,ℤ,𝟘,𝟙,𝟚,𝟛,𝟜,𝟝,𝟞,𝟟,𝟠,𝟡','Double Struck');
INSERT INTO TextDecoratorTable (_id,isLocked,type,isFav,isUnicode,content,name) VALUES (7,1,0,0,1,'𝖆,𝖇,𝖈,𝖉,𝖊,𝖋,𝖌,𝖍,𝖎,𝖏,𝖐,𝖑,𝖒,𝖓,𝖔,𝖕,𝖖,𝖗,𝖘,𝖙,𝖚,𝖛,𝖜,𝖝,𝖞,𝖟,𝕬,𝕭,𝕮,𝕯,𝕰,𝕱,𝕲,𝕳,𝕴,𝕵,𝕶,𝕷,𝕸,𝕹,𝕺,𝕻,𝕼,𝕽,𝕾,𝕿,𝖀,𝖁,𝖂,𝖃,𝖄,𝖅,0,1,2,3,4,5,6,7,8,9','Bold Fraktur');
INSERT INTO TextDecoratorTable (_id,isLocked,type,isFav,isUnicode,content,name) VALUES (8,0,0,0,0,'ａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚＡＢＣＤＥＦＧＨＩＪＫＬＭＮＯＰＱＲＳＴＵＶＷＸＹＺ０１２３４５６７８９','Wide');
INSERT INTO TextDecoratorTable (_id,isLocked,type,isFav,isUnicode,content,name) VALUES (9,1,0,0,0,'ⓐⓑⓒⓓⓔⓕⓖⓗⓘⓙⓚⓛⓜⓝⓞⓟⓠⓡⓢⓣⓤⓥⓦⓧⓨⓩⒶⒷⒸⒹⒺⒻⒼⒽⒾⒿⓀⓁⓂⓃⓄⓅⓆⓇⓈⓉⓊⓋⓌⓍⓎⓏ⓪①②③④⑤⑥⑦⑧⑨','Bubbles');

-- Decorators (type 1): <TEXT> stands for the typed text.
INSERT INTO TextDecoratorTable (_id,isLocked,type,isFav,isUnicode,content,name) VALUES (10,0,1,0,1,'★彡 <TEXT> 彡★','Stars');
INSERT INTO TextDecoratorTable (_id,isLocked,type,isFav,isUnicode,content,name) VALUES (11,0,1,0,1,'*•.¸♡ <TEXT> ♡¸.•*','Hearts');
INSERT INTO TextDecoratorTable (_id,isLocked,type,isFav,isUnicode,content,name) VALUES (12,0,1,0,1,'░▒▓█► <TEXT> ◄█▓▒░','Blocks');
INSERT INTO TextDecoratorTable (_id,isLocked,type,isFav,isUnicode,content,name) VALUES (13,1,1,0,1,'♫♪ <TEXT> ♪♫','Music');
INSERT INTO TextDecoratorTable (_id,isLocked,type,isFav,isUnicode,content,name) VALUES (14,1,1,0,1,'˜”*°• <TEXT> •°*”˜','Waves');

-- Hashtag groups (type 2, what the Hashtags sheet lists) and symbol groups (type 0, the bio
-- editor's own load); HashTagsTable rows point at them by parentId, title is the sub-group, tags the text.
INSERT INTO HashTagsCategoryTable (_id,title,tags,type) VALUES (1,'Travel',NULL,2);
INSERT INTO HashTagsCategoryTable (_id,title,tags,type) VALUES (2,'Food',NULL,2);
INSERT INTO HashTagsCategoryTable (_id,title,tags,type) VALUES (3,'Stars',NULL,0);
INSERT INTO HashTagsCategoryTable (_id,title,tags,type) VALUES (4,'Arrows',NULL,0);
INSERT INTO HashTagsTable (_id,parentId,title,tags) VALUES (1,1,'Popular','#travel');
INSERT INTO HashTagsTable (_id,parentId,title,tags) VALUES (2,1,'Popular','#wanderlust');
INSERT INTO HashTagsTable (_id,parentId,title,tags) VALUES (3,1,'Places','#beach');
INSERT INTO HashTagsTable (_id,parentId,title,tags) VALUES (4,1,'Places','#mountains');
INSERT INTO HashTagsTable (_id,parentId,title,tags) VALUES (5,2,'Popular','#foodie');
INSERT INTO HashTagsTable (_id,parentId,title,tags) VALUES (6,2,'Popular','#yummy');
INSERT INTO HashTagsTable (_id,parentId,title,tags) VALUES (7,2,'Drinks','#coffee');
INSERT INTO HashTagsTable (_id,parentId,title,tags) VALUES (8,3,'Stars','★');
INSERT INTO HashTagsTable (_id,parentId,title,tags) VALUES (9,3,'Stars','☆');
INSERT INTO HashTagsTable (_id,parentId,title,tags) VALUES (10,3,'Stars','✦');
INSERT INTO HashTagsTable (_id,parentId,title,tags) VALUES (11,4,'Arrows','→');
INSERT INTO HashTagsTable (_id,parentId,title,tags) VALUES (12,4,'Arrows','⇨');
INSERT INTO HashTagsTable (_id,parentId,title,tags) VALUES (13,4,'Arrows','➤');
COMMIT;
