#!/usr/bin/env python3
"""Generates the app's missing resources from the code's references.
usage: genres.py <repo> [--only-missing]
Writes src/main/res: layouts, ids, strings, colours, styles, attrs, anims, raw sounds and
placeholder images. Existing resource files are kept (a layout file that exists is not rewritten).
A layout holds the views that the classes showing it look up (checklayouts.Analysis: a screen's
class and its base classes, a row's adapter, a dialog's or popup's own code), of the types the
code casts them to, in parents of the types it casts getLayoutParams() to; lines and masks are
small, one list takes the room left (else the views scroll), and captions are Chinese words."""
import os, re, sys, struct, zlib, math, hashlib, wave
from collections import defaultdict, OrderedDict

repo = sys.argv[1]
src_roots = [os.path.join(repo, 'src/main/java'), os.path.join(repo, 'stubs/src')]
res = os.path.join(repo, 'src/main/res')

files = []
for r in src_roots:
    for d, _, fs in os.walk(r):
        for f in fs:
            if f.endswith('.java'):
                files.append(os.path.join(d, f))

def read(p):
    with open(p, encoding='utf-8', errors='replace') as f:
        return f.read()

def strip_comments(s):
    # keep offsets: replace comments with spaces
    def rep(m):
        return re.sub(r'[^\n]', ' ', m.group(0))
    return re.sub(r'//[^\n]*|/\*.*?\*/', rep, s, flags=re.S)

def scan_refs():
    for p in files:
        s = strip_comments(read(p))
        for m in re.finditer(r'\bR\.(\w+)\.(\w+)', s):
            refs[m.group(1)].add(m.group(2))
        for m in re.finditer(r'getString\(\s*R\.string\.(\w+)\s*((?:,[^;]*?)?)\)\s*[;)+]', s):
            extra = m.group(2)
            if extra.strip():
                string_args[m.group(1)] = max(string_args.get(m.group(1), 0), extra.count(',') if extra.count('(') == 0 else 1)


refs = defaultdict(set)
string_args = {}
scan_refs()

def w(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as fh:
        fh.write(text)

def existing_names(kind):
    names = set()
    vdir = os.path.join(res, 'values')
    if os.path.isdir(vdir):
        for fn in os.listdir(vdir):
            if fn.startswith('gen_'):
                continue
            t = read(os.path.join(vdir, fn))
            names |= set(re.findall(r'<%s\s+name="(\w+)"' % kind, t))
            if kind == 'id':
                names |= set(re.findall(r'<item\s+type="id"\s+name="(\w+)"', t))
    if kind == 'color' and os.path.isdir(os.path.join(res, 'color')):  # state lists written by hand
        names |= set(f[:-4] for f in os.listdir(os.path.join(res, 'color')) if f.endswith('.xml'))
    return names

def word(i):
    parts = [x for x in i.split('_') if x and x not in ('tv', 'btn', 'bt', 'iv', 'll', 'rl', 'txt', 'text', 'img', 'lay', 'layout', 'view')]
    return ' '.join(parts) or i

# ---- layouts: the views the code looks up (checklayouts.Analysis), of the types it casts them to,
# in parents of the types it casts getLayoutParams() to, sized to be seen and reached on a phone
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import checklayouts as cl

A = cl.Analysis(repo)
V, W, T = 'android.view.', 'android.widget.', 'androidx.'
ABSTRACT = {V + 'ViewGroup': W + 'LinearLayout', W + 'AbsListView': W + 'ListView', W + 'AdapterView': W + 'ListView',
            W + 'CompoundButton': W + 'CheckBox', W + 'AbsSpinner': W + 'Spinner', W + 'AbsSeekBar': W + 'SeekBar',
            V + 'ViewParent': W + 'LinearLayout', W + 'Checkable': W + 'CheckBox', W + 'Adapter': W + 'ListView'}
PREFIX = [('iv_', W + 'ImageView'), ('img_', W + 'ImageView'), ('ll_', W + 'LinearLayout'), ('lin_', W + 'LinearLayout'),
          ('rl_', W + 'RelativeLayout'), ('et_', W + 'EditText'), ('edt_', W + 'EditText'), ('edit_', W + 'EditText'),
          ('rv_', T + 'recyclerview.widget.RecyclerView'), ('recycler', T + 'recyclerview.widget.RecyclerView'),
          ('lv_', W + 'ListView'), ('cb_', W + 'CheckBox'), ('rb_', W + 'RadioButton'), ('rg_', W + 'RadioGroup'),
          ('gv_', W + 'GridView'), ('sv_', W + 'ScrollView'), ('fl_', W + 'FrameLayout'), ('btn_', W + 'Button'),
          ('vp_', T + 'viewpager.widget.ViewPager'), ('v_', V + 'View'), ('line', V + 'View')]
TITLE = ['ll_titlev_back', 'tv_back', 'iv_top_left', 'tv_top_center', 'iv_top_more', 'll_titlev_more', 'tv_top_more']
BIGNAME = re.compile(r'(SmartTable|Chart|ChartView|MapView|TextureMapView|CalendarView|ClassifyView|DrawerLayout|PreviewView|'
                     r'PullToRefresh\w*|SmartRefreshLayout|SwipeRefreshLayout|ViewPager\w*)$')
MASK = re.compile(r'mask|cover|shade|shadow|overlay|bg_down|_bg$|^v_bg')
# the captions of ids whose words the code does not give: Chinese for the id's words
WORDS = OrderedDict([
    ('save print', '保存并打印'), ('save close', '保存并关闭'), ('select all', '全选'), ('all select', '全选'),
    ('change pass', '修改密码'), ('set exit', '退出登录'), ('set meesage', '个人信息'), ('top more', '更多'),
    ('top back', '返回'), ('titlev back', '返回'), ('titlev more', '更多'), ('scan code', '扫码'), ('re scan', '重新扫描'),
    ('sure', '确定'), ('ok', '确定'), ('confirm', '确定'), ('yes', '确定'), ('cancel', '取消'), ('cancal', '取消'), ('no', '取消'),
    ('submit', '提交'), ('save', '保存'), ('print', '打印'), ('select', '选择'), ('choose', '选择'), ('details', '详情'),
    ('detail', '详情'), ('join', '加入'), ('key', '搜索'), ('search', '搜索'), ('query', '查询'), ('add', '添加'),
    ('new', '新增'), ('del', '删除'), ('delete', '删除'), ('remove', '删除'), ('clear', '清空'), ('reset', '重置'),
    ('edit', '编辑'), ('modify', '修改'), ('change', '修改'), ('close', '关闭'), ('back', '返回'), ('return', '返回'),
    ('next', '下一步'), ('prev', '上一个'), ('last', '上一单'), ('more', '更多'), ('scan', '扫码'), ('camera', '拍照'),
    ('photo', '拍照'), ('album', '相册'), ('file', '文件'), ('files', '文件'), ('upload', '上传'), ('download', '下载'),
    ('share', '分享'), ('copy', '复制'), ('call', '拨打'), ('tel', '电话'), ('phone', '电话'), ('map', '地图'),
    ('location', '定位'), ('address', '地址'), ('nav', '导航'), ('navigation', '导航'), ('refresh', '刷新'),
    ('start', '开始'), ('begin', '开始'), ('end', '结束'), ('stop', '结束'), ('finish', '完成'), ('complete', '完成'),
    ('done', '完成'), ('handle', '处理'), ('handler', '处理'), ('audit', '审核'), ('unaudit', '反审核'), ('check', '审核'),
    ('agree', '同意'), ('refuse', '拒绝'), ('reject', '拒绝'), ('apply', '申请'), ('send', '发送'), ('pay', '收款'),
    ('collect', '收款'), ('recharge', '充值'), ('order', '单据'), ('bill', '单据'), ('goods', '商品'), ('customer', '客户'),
    ('supplier', '供应商'), ('stock', '仓库'), ('storehouse', '仓库'), ('warehouse', '仓库'), ('area', '库区'),
    ('place', '库位'), ('date', '日期'), ('time', '时间'), ('day', '日'), ('month', '月'), ('year', '年'), ('week', '周'),
    ('today', '今天'), ('type', '类型'), ('class', '分类'), ('category', '分类'), ('classify', '分类'), ('filter', '筛选'),
    ('condition', '条件'), ('sort', '排序'), ('name', '名称'), ('code', '编码'), ('barcode', '条码'), ('qr', '二维码'),
    ('qty', '数量'), ('num', '数量'), ('count', '数量'), ('amount', '金额'), ('money', '金额'), ('price', '价格'),
    ('unit', '单位'), ('memo', '备注'), ('remark', '备注'), ('remarks', '备注'), ('note', '备注'), ('user', '用户'),
    ('pwd', '密码'), ('psw', '密码'), ('password', '密码'), ('login', '登录'), ('register', '注册'), ('exit', '退出'),
    ('logout', '退出'), ('update', '版本更新'), ('version', '版本'), ('temp', '清空缓存'), ('cache', '清空缓存'),
    ('permission', '权限'), ('wms', '下载管理'), ('privacy', '隐私政策'), ('destroy', '注销账号'), ('setting', '设置'),
    ('set', '设置'), ('config', '设置'), ('message', '消息'), ('msg', '消息'), ('notice', '通知'), ('remind', '提醒'),
    ('help', '帮助'), ('image', '图片'), ('img', '图片'), ('pic', '图片'), ('picture', '图片'), ('sign', '签名'),
    ('visit', '拜访'), ('plan', '计划'), ('route', '路线'), ('task', '任务'), ('report', '报表'), ('total', '合计'),
    ('sum', '合计'), ('all', '全部'), ('tool', '工具'), ('tools', '工具'), ('gongjuxiang', '工具箱'), ('shoukuanma', '收款码'),
    ('newadd', '新增'), ('unused', '作废'), ('invalid', '作废'), ('copy', '复制'), ('print setting', '打印设置'),
    ('version data', '版本升级日志'), ('continue', '继续'), ('retry', '重试'), ('again', '再来一单'), ('left', '上一个'), ('right', '下一个'),
    ('up', '上移'), ('down', '下移'), ('open', '打开'), ('show', '显示'), ('hide', '隐藏'), ('expand', '展开'),
    ('collapse', '收起'), ('gift', '赠品'), ('promotion', '促销'), ('discount', '折扣'), ('branch', '分支机构'),
    ('department', '部门'), ('dept', '部门'), ('salesman', '业务员'), ('emp', '职员'), ('staff', '职员'),
    ('account', '账户'), ('balance', '余额'), ('debt', '欠款'), ('receivable', '应收'), ('payable', '应付'),
    ('in', '入库'), ('out', '出库'), ('move', '移库'), ('transfer', '调拨'), ('loading', '装车'), ('delivery', '送货'),
    ('sh', '送货'), ('bh', '备货'), ('yh', '验货'), ('rk', '入库'), ('ck', '出库'), ('pd', '盘点'), ('inventory', '盘点'),
    ('produce', '生产日期'), ('batch', '批次'), ('serial', '序列号'), ('sn', '序列号'), ('label', '标签'),
    ('package', '包装'), ('packages', '件数'), ('box', '箱'), ('weight', '重量'), ('car', '车辆'), ('driver', '司机'),
    ('express', '快递'), ('receiver', '收货人'), ('contact', '联系人'), ('mobile', '手机'), ('email', '邮箱'),
    ('company', '公司'), ('shop', '门店'), ('store', '门店'), ('sale', '销售'), ('sales', '销售'), ('buy', '采购'),
    ('purchase', '采购'), ('return', '退货'), ('refund', '退款'), ('cost', '费用'), ('fee', '费用'), ('expense', '费用'),
    ('income', '收入'), ('leave', '请假'), ('trip', '出差'), ('bussiness', '出差'), ('attendance', '考勤'),
    ('sign in', '签到'), ('signin', '签到'), ('signout', '签退'), ('daily', '日报'), ('log', '日志'), ('data', '资料'),
    ('doc', '文档'), ('folder', '文件夹'), ('path', '路径'), ('level', '级别'), ('status', '状态'), ('state', '状态'),
    ('kp', '开票'), ('invoice', '发票'), ('ticket', '小票'), ('template', '模板'), ('bluetooth', '蓝牙'),
    ('printer', '打印机'), ('device', '设备'), ('head', '表头'), ('title', '标题'), ('content', '内容'), ('info', '信息'),
    ('list', '列表'), ('item', '项目'), ('menu', '菜单'), ('tab', '标签'), ('page', '页'), ('history', '历史'),
    ('record', '记录'), ('mine', '我的'), ('my', '我的'), ('get', '获取'), ('go', '前往'), ('to', ''), ('and', ''),
    ('action', '操作'), ('operate', '操作'), ('keyboard', '键盘'), ('input', '输入'), ('sub', '减少'),
    ('subtraction', '减少'), ('addition', '增加'), ('plus', '增加'), ('minus', '减少'), ('less', '减少'),
    ('one', '一'), ('two', '二'), ('switch', '切换'), ('login', '登录'), ('exchange', '兑换'), ('integral', '积分'),
    ('member', '会员'), ('people', '人员'), ('person', '人员'), ('worker', '人员'), ('assign', '指派'),
    ('distribution', '配送'), ('distance', '距离'), ('sales man', '业务员'), ('rank', '排名'), ('analysis', '分析'),
    ('trend', '趋势'), ('chart', '图表'), ('table', '表格'), ('field', '字段'), ('match', '匹配'), ('ocr', '识别'),
    ('recognize', '识别'), ('lost', '流失'), ('week', '周'), ('quick', '快速'), ('simple', '简易'), ('high', '高级'),
    ('type bill', '单据类型'), ('last bill', '上一单'), ('next bill', '下一单'), ('address all', '详细地址'), ('begin address', '出发地址'), ('end address', '目的地址'),
    ('start address', '出发地址'), ('orga', '客户'), ('hebing', '合并'), ('jia', '+'), ('jian', '-'), ('cheng', '×'), ('chu', '÷'), ('point', '.'), ('yingmei', '映美'),
    ('deshi', '得实'), ('pc', '电脑'), ('cloud', '云打印'), ('excel', '表格'), ('service', '客服'), ('merge', '合并'),
    ('man', '人员'), ('depart', '部门'), ('logic', '逻辑'), ('relate', '关系'), ('other', '其他'), ('recode', '记录'),
    ('statistical', '统计'), ('morning', '上午'), ('afternoon', '下午'), ('times', '次数'), ('trade times', '交易次数'),
    ('mx', '明细'), ('good', '好'), ('very good', '很好'), ('so so', '一般'), ('alipay', '支付宝'), ('weixin', '微信'),
    ('information', '资料'), ('stockey', '库存'), ('yeay', '年'), ('commit', '提交'), ('receivables', '收款'),
    ('torch', '手电筒'), ('card', '会员卡'), ('archives', '档案'), ('brokerage', '佣金'), ('loan', '借款'), ('where', '条件'),
    ('is use', '启用'), ('use', '启用'), ('cnumber', '客户编号'), ('story', '库存'), ('filed', '资料'), ('alarmalert', '知道了'),
    ('rotate', '旋转'), ('paper', '纸张'), ('before', '前一天'), ('after', '后一天'), ('lastmonth', '上月'),
    ('nextmonth', '下月'), ('sendtime', '发货时间'), ('uncomplete', '未完成'), ('submitbutton', '提交'), ('flag', '标记'),
    ('negative', '负数'), ('top', '置顶'), ('qx', '取消'), ('wc', '完成'), ('zp', '赠品'), ('direction', '方向'),
    ('margin', '边距'), ('size', '尺寸'), ('range', '范围'), ('orbit', '轨迹'), ('pass', '密码'), ('new pass', '新密码'),
    ('old pass', '旧密码'), ('offset', '偏移'), ('offset left', '左偏移'), ('offset up', '上偏移'), ('sort up', '升序'),
    ('sort down', '降序'), ('sort default', '默认排序'), ('reson', '原因'), ('reason', '原因'), ('piaoju', '票据'),
    ('house', '住宿'), ('my audit', '我的审核'), ('my apply', '我的申请'), ('full', '全屏'), ('sell', '销售'), ('yongjin', '佣金'), ('shoukuan', '收款'), ('fukuan', '付款'), ('low', '低'), ('default', '默认'), ('custom', '自定义'), ('made', '定制'), ('formula', '公式'), ('calc', '计算'),
])
FALLBACK = '确定'
STRIP = {'tv', 'btn', 'bt', 'iv', 'll', 'rl', 'txt', 'text', 'img', 'lay', 'layout', 'view', 'cb', 'rb', 'fl', 'lin',
         'et', 'edt', 'edit', 'ib', 'item', 'button', 'v', 'ly'}


def id_words(i):
    ws = [x for x in i.split('_') if x and not x.isdigit()]
    return [x for x in ws if x not in STRIP] or ws[1:]


VERBS = {'select', 'choose', 'add', 'new', 'del', 'delete', 'edit', 'scan', 'print', 'save', 'search', 'clear', 'upload',
         'query', 'modify', 'change', 'call', 'open', 'show', 'get', 'go', 'set', 'all'}


def translate(i):
    """the id's last words in Chinese (a verb and its object, or one word), the layout's own words
    left out; None if none is known"""
    ws = id_words(i)
    own = set(cur_layout.split('_')) - {'act', 'ac', 'activity', 'item', 'dia', 'pop', 'fra', 'frg', 'view'}
    rest = [x for x in ws if x not in own] or ws
    for src in (rest,):
        known = []
        j = len(src)
        while j > 0:
            for n in (3, 2, 1):
                ph = ' '.join(src[max(0, j - n):j])
                if j - n >= 0 and ph in WORDS and WORDS[ph]:
                    known.insert(0, (ph, WORDS[ph]))
                    j -= n
                    break
            else:
                if known:
                    break
                j -= 1
                continue
            if len(known) == 2:
                break
        if known:
            if len(known) == 2 and known[0][0] in VERBS and ' ' not in known[1][0]:
                return known[0][1] + known[1][1]
            return known[-1][1]
    return None


def comment_word(lk):
    """a caption the code itself writes beside the id (`case R.id.x: //删除`) or on the line above
    its lookup (`//部门人员`)"""
    src = lk.file.src
    line = src[lk.pos:src.find('\n', lk.pos)]
    start = src.rfind('\n', 0, lk.pos)
    above = src[src.rfind('\n', 0, start) + 1:start].strip()
    for text in (line, above if above.startswith('//') else ''):
        m = re.search(r'//\s*([\u4e00-\u9fff][^\s,，。；;:：(（]*)\s*$', text)
        if m:
            w = re.sub(r'(按钮|键|按键|框)$', '', m.group(1))
            if 1 <= len(w) <= 7:
                return w
    return None


def concrete(fq):
    fq = ABSTRACT.get(fq, fq)
    c = A.classes.get(fq)
    if c is not None and c.abstract:
        for d in A.descendants(fq):
            if not A.classes[d].abstract:
                return d
    return fq


def binary(fq):
    """the class name as the inflater needs it (nested classes with $)"""
    c = A.classes.get(fq)
    if c is not None:
        parts, n = [], c
        while n is not None:
            if n.kind == 'class':
                parts.append(n.name)
            n = n.parent
        return (c.file.pkg + '.' if c.file.pkg else '') + '$'.join(parts[::-1])
    ps = fq.split('.')
    for i in range(len(ps) - 1, 0, -1):
        cand = '.'.join(ps[:i]) + '.' + '$'.join(ps[i:])
        if A.classfile(fq) is not None and cand.replace('$', '.') == fq:
            rel = '/'.join(ps[:i]) + '/' + '$'.join(ps[i:]) + '.class'
            for e in A.cp():
                if (isinstance(e, str) and os.path.exists(os.path.join(e, rel))) or (not isinstance(e, str) and rel in e.namelist()):
                    return cand
    return fq


_names = {}


def tag_of(fq):
    for pkg in (W, V, 'android.webkit.'):
        if fq.startswith(pkg) and '.' not in fq[len(pkg):]:
            return fq[len(pkg):], None
    if fq not in _names:
        _names[fq] = binary(fq)
    b = _names[fq]
    return ('view', b) if '$' in b else (b, None)


def sub(fq, base):
    return A.is_sub(fq, base)


EXPANDING = set(fq for fq, c in A.classes.items() if re.search(r'MAX_VALUE\s*>>\s*2', c.file.t[c.start:c.end]))


def expanding(fq):
    """a list that measures all its rows (it lives in a scrolling parent)"""
    return any(sub(fq, e) for e in EXPANDING)


def is_scroll(fq):
    return sub(fq, W + 'ScrollView') or sub(fq, T + 'core.widget.NestedScrollView') or fq.endswith('PullToRefreshScrollView')


def is_big(fq):
    if expanding(fq):
        return False
    return (sub(fq, W + 'AbsListView') or sub(fq, T + 'recyclerview.widget.RecyclerView') or sub(fq, W + 'ScrollView') or
            sub(fq, T + 'core.widget.NestedScrollView') or sub(fq, 'android.webkit.WebView') or sub(fq, V + 'SurfaceView') or
            sub(fq, V + 'TextureView') or sub(fq, T + 'viewpager.widget.ViewPager') or bool(BIGNAME.search(fq.split('.')[-1])))


def is_refresh(fq):
    return bool(re.search(r'(SmartRefreshLayout|SwipeRefreshLayout)$', fq))


def is_group(fq):
    return sub(fq, V + 'ViewGroup')


def holds(fq):
    """a container that may hold any views: no list, table or refresh layout (a list's child crashes
    on inflating, a refresh layout holds its one list)"""
    return is_group(fq) and not is_big(fq) and not sub(fq, W + 'AdapterView')


def custom_group(fq):
    """a ViewGroup of the app or a library that is not one of android's layouts"""
    return holds(fq) and not fq.startswith(('android.', T))


class N:
    """an element of the layout being written"""
    def __init__(self, fq, id_=None, attrs=None, kids=None):
        self.fq, self.id, self.attrs, self.kids = fq, id_, OrderedDict(attrs or []), kids or []


NUMERALS = '一二三四五六七八九十'


GENERIC = {'标题', '类型', '标签', '内容', '项目', '信息', '列表', '表头', '菜单'}
STEPS = {'前一天': -1, '后一天': 1, '下一步': 1, '上一个': -1, '下一个': 1, '上一单': -1}


def caption(i, v, box=False):
    """the view's word: the code's comment, the id's words in Chinese (a step beside a date by the
    day or the month the code moves), none for a generic or unknown word of a container"""
    w = v.get('comment') or translate(i)
    if w in STEPS and any(re.search(r'date|time|day|month|year', k) for k in cur_views if k != i):
        month = re.search(r'MONTH|[Mm]onth', handler(i))
        w = (('上个月' if month else '前一天'), ('下个月' if month else '后一天'))[STEPS[w] > 0]
    if w in GENERIC and not v.get('comment'):
        w = None
    if w:
        return w
    d = re.match(r'^[a-z]+_?(\d)$', i)
    if d and sum(1 for k in cur_views if re.match(r'^[a-z]+_\d$', k)) >= 9:
        return d.group(1)  # the keys of a number pad: the code appends their text
    if box or re.search(r'(^|_)(bg|parent|title|type|tab)(_|$)', i):
        return None  # a container's or a heading's: its own views say what it is
    return FALLBACK


def handler(i):
    """the code that handles a click of the view: its case in a click switch, and the methods of
    its class that case calls"""
    out = ''
    for lk in cur_info.all:
        t = lk.file.t
        if lk.id != i or not re.match(r'\s*:', t[lk.pos + len('R.id.') + len(i):][:5]):
            continue
        e = re.search(r'\bcase\b|\bdefault\s*:|\bbreak\s*;', t[lk.pos + 5:])
        seg = t[lk.pos:lk.pos + 5 + (e.start() if e else 400)]
        out += seg
        for c in re.finditer(r'\b(\w+)\s*\(', seg):
            for m in A.methods.get(c.group(1), []):
                if m.file is lk.file:
                    out += t[m.start:m.end]
    return out


def hint(i, v):
    t = translate(i) or ''
    t = {'搜索': '关键字', '输入': '', '取消': '编号'}.get(t, t)
    return v.get('comment') or '请输入' + t


ICONS = [('close', 'ic_menu_close_clear_cancel'), ('cancel', 'ic_menu_close_clear_cancel'), ('del', 'ic_menu_delete'),
         ('add', 'ic_menu_add'), ('search', 'ic_menu_search'), ('key', 'ic_menu_search'), ('scan', 'ic_menu_camera'),
         ('camera', 'ic_menu_camera'), ('photo', 'ic_menu_camera'), ('edit', 'ic_menu_edit'), ('location', 'ic_menu_mylocation'),
         ('map', 'ic_menu_mapmode'), ('share', 'ic_menu_share'), ('back', 'ic_menu_revert'), ('call', 'ic_menu_call'),
         ('tel', 'ic_menu_call'), ('phone', 'ic_menu_call'), ('date', 'ic_menu_my_calendar'), ('time', 'ic_menu_recent_history'),
         ('print', 'ic_menu_save'), ('save', 'ic_menu_save'), ('upload', 'ic_menu_upload'), ('sort', 'ic_menu_sort_by_size'),
         ('info', 'ic_menu_info_details'), ('details', 'ic_menu_info_details'), ('more', 'ic_menu_more'), ('set', 'ic_menu_manage'),
         ('clear', 'ic_menu_close_clear_cancel'), ('minus', 'btn_minus'), ('subtraction', 'btn_minus'), ('sub', 'btn_minus'),
         ('jian', 'btn_minus'), ('addition', 'btn_plus'), ('plus', 'btn_plus'), ('jia', 'btn_plus')]


def icon(i):
    ws = id_words(i)
    for k, d in ICONS:
        if k in ws:
            return '@android:drawable/' + d
    return '@android:drawable/ic_menu_more'


TABS = {'CommonTabLayout': 'tl', 'SlidingTabLayout': 'tl', 'SegmentTabLayout': 'tl', 'TabLayout': 'tab'}
ORANGE, GREY = '#FB8C00', '#666666'  # the selected and unselected text of the app's tab bars


def view_node(i, v, kind):
    """one looked-up view, sized and captioned"""
    fq = v['fq']
    n = N(fq, i)
    a = n.attrs
    a['android:layout_width'] = 'match_parent'
    a['android:layout_height'] = 'wrap_content'
    simple = fq.split('.')[-1]
    if fq == V + 'View':
        if MASK.search(i):
            a['android:layout_height'] = '4dp'
            a['android:visibility'] = 'gone'
        elif 'dot' in i or 'point' in i or 'circle' in i:
            a['android:layout_width'] = a['android:layout_height'] = '8dp'
        else:
            a['android:layout_height'] = '1dp'
        a['android:background'] = '#FFE0E0E0'
        return n
    if is_big(fq):
        return n  # sized by the caller
    if v['shown'] and re.search(r'(^|_)clear(_|$)', i) and not is_group(fq):
        a['android:visibility'] = 'gone'  # a clear icon: the code shows it once there is text
    if sub(fq, W + 'EditText'):
        if not v['hintset']:
            a['android:hint'] = hint(i, v)
        if v['password'] or re.search(r'psw|pwd|password|(^|_)pass(_|$)', i.lower()):
            a['android:inputType'] = 'textPassword'
        a['android:minHeight'] = '44dp'
        return n
    if sub(fq, W + 'CompoundButton'):
        if not v['textset']:
            a['android:text'] = caption(i, v) or '选择'
        a['android:layout_width'] = 'wrap_content'
        return n
    if sub(fq, W + 'ImageView'):
        a['android:layout_width'] = a['android:layout_height'] = '40dp'
        a['android:scaleType'] = 'centerInside'
        if v['marked'] and not v['imageset']:
            a['android:src'] = '@drawable/sel_check'  # the code marks it with setSelected
        elif v['click'] and not v['imageset']:
            a['android:src'] = icon(i)
        return n
    if sub(fq, W + 'TextView'):
        if v['default']:
            a['android:text'] = v['default']  # the text the code takes as its value
        if v['hint'] and not v['hintset']:
            a['android:hint'] = '请选择' + (translate(i) or '')  # the code answers an empty choice with it
        if v['marked']:
            a['android:textColor'] = '@color/text_selected_orange'
        if v['click']:
            a['android:minHeight'] = '40dp'
            a['android:gravity'] = 'center'
            a['android:padding'] = '4dp'
            if i.startswith(('iv_', 'img_')) or v['default']:
                pass  # an image's place (the code gives it its picture), or a value
            elif v['read']:  # the code sends its text: the caption only as a hint
                if not v['hint'] and not v['hintset'] and caption(i, v):
                    a['android:hint'] = caption(i, v)
            elif caption(i, v):
                a['android:text'] = caption(i, v)  # the code may give it another text later
        elif not v['textset'] and v['comment'] and re.search(r'(^|_)(title|type|tab)(_|$)', i):
            a['android:text'] = v['comment']
        return n
    if sub(fq, W + 'Spinner') or sub(fq, W + 'ProgressBar'):
        return n
    if simple in TABS:
        p = 'app:' + TABS[simple]
        sel, uns, ind = (('_textSelectColor', '_textUnselectColor', '_indicator_color') if TABS[simple] == 'tl' else
                         ('SelectedTextColor', 'TextColor', 'IndicatorColor'))
        a['android:layout_height'] = '48dp'
        a[p + sel], a[p + uns], a[p + ind] = ORANGE, GREY, ORANGE
        return n
    if is_group(fq) and fq.startswith((W, T)) or fq == V + 'ViewGroup':
        if v['click']:
            a['android:minHeight'] = '48dp'
            a['android:gravity'] = 'center_vertical'
            a['android:paddingLeft'] = a['android:paddingRight'] = '12dp'
            a['android:orientation'] = 'horizontal'
            n.caption = caption(i, v, True) if not v['textset'] else None
        if v['marked'] and not v['imageset']:
            a['android:background'] = '@drawable/bg_select_10'  # the code marks it with setSelected
        if v['fills'] and sub(fq, W + 'LinearLayout'):
            # the views the code adds stack, unless they are columns or pictures
            strip = v['cols'] or v['added'] and all(images_only(x) for x in v['added'])
            a['android:orientation'] = 'horizontal' if strip else 'vertical'
        return n
    if custom_group(fq) and not any(fq in info.hosts for info in A.infos.values()):
        a['android:layout_height'] = '48dp'  # its own children fill it
    return n


def images_only(layout):
    lks = [lk for lk in getattr(A.infos.get(layout), 'all', []) if lk.kind != 'weak']
    return bool(lks) and all(lk.type and sub(lk.type, W + 'ImageView') for lk in lks)


def pick_type(i, types):
    ts = [t for t in types if t]
    best = None
    for t in ts:
        if best is None or (t != best and sub(t, best)):
            best = t
        elif not sub(best, t):
            print('%s: %s taken as both %s and %s' % (cur_layout, i, best, t))
    if best is None:
        best = global_type.get(i)
    if best is None:
        for k, d in PREFIX:
            if i.startswith(k):
                best = d
                break
    return concrete(best or W + 'TextView')


global_type = {}
for lks in list(A.class_lookups.values()) + [inf.local for inf in A.infos.values()]:
    for lk in lks:
        if lk.type and lk.type != V + 'View':
            global_type.setdefault(lk.id, lk.type)


def back_click(info):
    for h in info.hosts:
        ok = False
        for c in [h] + A.ancestors(h):
            cn = A.classes.get(c)
            if cn is not None and re.search(r'public\s+void\s+BackSharingClick\(\s*View\b', cn.file.t[cn.start:cn.end]):
                ok = True
        if not ok:
            return False
    return bool(info.hosts)


def collect(info):
    views = OrderedDict()
    for lk in info.all:
        if lk.kind == 'weak' and not lk.radio:
            continue
        v = views.setdefault(lk.id, dict(types=[], click=False, textset=False, hint=False, hintset=False, imageset=False,
                                         sized=False, shown=False, fills=False, marked=False, read=False, password=False,
                                         lp=set(), comment=None, added=set(), cols=False))
        if lk.radio and lk.kind == 'weak':
            v['types'].append(W + 'RadioButton')
        elif lk.type:
            v['types'].append(lk.type)
        for k in ('click', 'textset', 'hint', 'hintset', 'imageset', 'sized', 'shown', 'fills', 'marked', 'read', 'password'):
            v[k] = v[k] or getattr(lk, k)
        v['lp'] |= set(x for x in lk.lp if x.replace('#parent', '') not in (V + 'ViewGroup',))
        v['default'] = v.get('default') or lk.default
        v['added'] |= lk.added
        v['cols'] = v['cols'] or lk.cols
    for lk in info.all:
        if lk.id in views and views[lk.id]['comment'] is None:
            views[lk.id]['comment'] = comment_word(lk)
    for i, v in views.items():
        v['fq'] = pick_type(i, v['types'])
    return views


def stem(i):
    return '_'.join(id_words(i))


KINDS = {'ll', 'rl', 'fl', 'lin', 'lay', 'ly', 'tv', 'iv', 'et', 'edt', 'edit', 'btn', 'bt', 'cb', 'rb', 'rg', 'rv', 'lv', 'gv',
         'sv', 'vp', 'v', 'img', 'txt', 'view', 'layout', 'slv', 'ib', 'wt'}


def build(l, info):
    global cur_views, cur_info, cur_row
    cur_info = info
    views = cur_views = collect(info)
    screen = 'screen' in info.hosts.values()
    popup = 'popup' in info.uses or any(sub(h, 'android.app.Dialog') or sub(h, W + 'PopupWindow') for h in info.hosts)
    cur_row = not screen and not popup and ('row' in info.uses or any(
        sub(h, 'com.chad.library.adapter.base.BaseQuickAdapter') or sub(h, W + 'Adapter') or sub(h, T + 'recyclerview.widget.RecyclerView.ViewHolder')
        or sub(h, T + 'recyclerview.widget.RecyclerView.Adapter') for h in info.hosts))
    nodes = OrderedDict((i, view_node(i, v, screen)) for i, v in views.items())
    placed = set()
    # the title bar, as one row
    title = None
    if screen and any(i in views for i in TITLE):
        title = N(W + 'LinearLayout', None, [('android:layout_width', 'match_parent'), ('android:layout_height', '48dp'),
                                              ('android:orientation', 'horizontal'), ('android:gravity', 'center_vertical')])
        for i in TITLE:
            if i not in nodes:
                continue
            n = nodes[i]
            placed.add(i)
            n.attrs['android:layout_width'] = 'wrap_content'
            n.attrs['android:layout_height'] = 'match_parent' if is_group(n.fq) else 'wrap_content'
            n.attrs.pop('android:minHeight', None)
            if i == 'tv_top_center':
                n.attrs['android:layout_width'] = '0dp'
                n.attrs['android:layout_weight'] = '1'
                n.attrs['android:gravity'] = 'center'
                n.attrs['android:textSize'] = '17sp'
            if i == 'tv_back' and 'android:text' not in n.attrs:
                n.attrs['android:text'] = '返回'
            if i == 'll_titlev_back':
                n.attrs['android:minWidth'] = '48dp'
                if back_click(info):
                    n.attrs['android:onClick'] = 'BackSharingClick'
                n.attrs['android:gravity'] = 'center_vertical'
                n.attrs['android:paddingLeft'] = '12dp'
                n.caption = '<'  # the back arrow (tv_back, its word, may be hidden)
            # the more button's caption only where the code gives it no word or picture (else
            # 更多 stood beside or under the code's own 更多/条件/icon): on ll_titlev_more, which
            # shows while tv_top_more inside it may be hidden, else on tv_top_more (iv_top_more
            # shows the code's icon or word)
            if i in ('iv_top_more', 'tv_top_more') and sub(n.fq, W + 'TextView') and (
                    i == 'iv_top_more' or views[i]['textset'] or views[i]['imageset'] or 'll_titlev_more' in nodes):
                n.attrs.pop('android:text', None)
            if i == 'll_titlev_more' and 'tv_top_more' in views and (views['tv_top_more']['textset'] or views['tv_top_more']['imageset']):
                n.caption = None
            if i in ('tv_back',) and 'll_titlev_back' in nodes:
                nodes['ll_titlev_back'].kids.append(n)
                continue
            if i == 'tv_top_more' and 'll_titlev_more' in nodes:
                nodes['ll_titlev_more'].kids.append(n)
                continue
            title.kids.append(n)
        if 'tv_top_center' not in nodes:
            title.kids.insert(1, N(V + 'View', None, [('android:layout_width', '0dp'), ('android:layout_height', '1dp'),
                                                      ('android:layout_weight', '1')]))
    # radio buttons into their group
    groups = [i for i in nodes if sub(nodes[i].fq, W + 'RadioGroup') and i not in placed]
    for i in nodes:
        if i in placed or not sub(nodes[i].fq, W + 'RadioButton') or not groups:
            continue
        g = max(groups, key=lambda gi: len(os.path.commonprefix([stem(gi), stem(i)])))
        nodes[g].attrs['android:orientation'] = 'horizontal'
        nodes[g].kids.append(nodes[i])
        placed.add(i)
    # a table row (tv_1, fl_2{tv_2}, ...): its numbered cells side by side, each cell's views in its container
    cells = OrderedDict()
    for i in nodes:
        d = re.match(r'^[a-z]+_(\d+)$', i)
        if d and i not in placed and not screen and not is_big(nodes[i].fq):
            cells.setdefault(int(d.group(1)), []).append(i)
    if len(cells) >= 2 and not sum(len(x) for x in cells.values()) >= 9:
        row = N(W + 'LinearLayout', None, [('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content'),
                                          ('android:orientation', 'horizontal'), ('android:gravity', 'center_vertical')])
        for k in sorted(cells):
            box = [i for i in cells[k] if holds(nodes[i].fq) and nodes[i].fq.startswith(W)]
            cell = nodes[box[0]] if box else None
            for i in cells[k]:
                n = nodes[i]
                placed.add(i)
                if n is cell:
                    continue
                n.attrs['android:gravity'] = 'center'
                if cell is not None:
                    n.attrs['android:layout_width'] = 'match_parent'
                    n.attrs.pop('android:layout_weight', None)
                    cell.kids.append(n)
                else:
                    cell = n
            cell.caption = None
            cell.attrs['android:layout_width'] = '0dp'
            cell.attrs['android:layout_weight'] = '1'
            for x in ('android:paddingLeft', 'android:paddingRight'):
                cell.attrs.pop(x, None)
            row.kids.append(cell)
        first = min(cells[min(cells)], key=list(nodes).index)
        nodes = OrderedDict([('__row', row) if i == first else (i, n) for i, n in nodes.items()])
        views['__row'] = dict(views[first], lp=set(), types=[], fq=W + 'LinearLayout')
    # views that belong to a container by name go into it (ll_amount_1: et_amount_1, tv_amount_1;
    # discount_view: discount_et; ll_inventory_ledger_time: its tv_/ll_inventory_ledger_time_*), the
    # innermost container first; not into one the code fills (it removes its views)
    def stem_of(i):
        ws = i.split('_')
        if len(ws) > 1 and ws[0] in KINDS:
            ws = ws[1:]
        if len(ws) > 1 and ws[-1] in KINDS:
            ws = ws[:-1]
        return '_'.join(ws)
    boxes = [c for c in nodes if c not in placed and holds(nodes[c].fq) and nodes[c].fq.startswith(W) and not nodes[c].kids
             and not views[c]['fills'] and c not in TITLE and not c.startswith('__')]
    for c in sorted(boxes, key=lambda c: (-len(stem_of(c)), list(nodes).index(c))):
        if c in placed:
            continue
        st = stem_of(c)
        own = ('_' + st + '_') in ('_' + l + '_')  # the screen's own words: its views all start so
        kids = [j for j in nodes if j != c and j not in placed and j not in TITLE and not j.startswith('__')
                and (stem_of(j) == st or stem_of(j).startswith(st + '_') and not own)
                and (not is_big(nodes[j].fq) or views[c]['shown'] and not own)]
        if not kids:
            continue
        cn = nodes[c]
        holder = cn if sub(cn.fq, W + 'LinearLayout') else N(W + 'LinearLayout')
        holder.attrs['android:gravity'] = 'center_vertical'
        if len(kids) <= 3 and not any(is_group(nodes[j].fq) or is_big(nodes[j].fq) for j in kids):
            holder.attrs.setdefault('android:orientation', 'horizontal')
            for j in kids:
                k = nodes[j]
                if getattr(cn, 'caption', None) and sub(k.fq, W + 'TextView'):
                    k.attrs.pop('android:hint', None)
                k.attrs['android:layout_width'] = '0dp' if not sub(k.fq, W + 'ImageView') else k.attrs['android:layout_width']
                if k.attrs['android:layout_width'] == '0dp':
                    k.attrs['android:layout_weight'] = '1'
                holder.kids.append(k)
                placed.add(j)
        else:  # a group of fields: one below the other
            holder.attrs['android:orientation'] = 'vertical'
            for x in ('android:paddingLeft', 'android:paddingRight', 'android:gravity'):
                holder.attrs.pop(x, None)
            if getattr(cn, 'caption', None):
                holder.kids.append(N(W + 'TextView', None, [('android:layout_width', 'match_parent'),
                                                           ('android:layout_height', 'wrap_content'), ('android:text', cn.caption)]))
                cn.caption = None
            holder.kids += body([(j, nodes[j]) for j in kids], views, False, placed)
            placed.update(kids)
        if holder is not cn:
            holder.attrs['android:layout_width'] = 'match_parent'
            holder.attrs['android:layout_height'] = 'wrap_content'
            cn.kids.append(holder)
            holder.caption, cn.caption = getattr(cn, 'caption', None), None
    # the swipe row: content first, then the menu (a row whose click casts a view's parent to the
    # swipe layout gets one around them)
    swipe = [p.replace('#parent', '') for j in nodes for p in views[j]['lp'] if p.endswith('SwipeMenuLayout#parent')]
    if swipe and not screen and not any(n.fq.endswith('SwipeMenuLayout') for n in nodes.values()):
        nodes['__swipe'] = N(swipe[0], None, [('android:layout_width', 'match_parent')])
        views['__swipe'] = dict(views[next(iter(views))], lp=set(), types=[], fq=swipe[0], click=False)
        for j in nodes:
            views[j]['lp'] = set(p for p in views[j]['lp'] if not p.endswith('SwipeMenuLayout#parent'))
    for i in list(nodes):
        if i in placed or not nodes[i].fq.endswith('SwipeMenuLayout') or screen:
            continue
        sw = nodes[i]
        content = nodes.get('ll_content') if 'll_content' not in placed and 'll_content' in nodes else None
        if content is None:
            content = N(W + 'LinearLayout')
        else:
            placed.add('ll_content')
            content.caption = None
        content.attrs.update([('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content'),
                              ('android:orientation', 'vertical')])
        menu = [j for j in nodes if j not in placed and j != i and re.search(r'(^|_)(del|delete|menu|remove)(_|$)', j)]
        rest = [j for j in nodes if j not in placed and j != i and j not in menu]
        content.kids += body([(j, nodes[j]) for j in rest], views, False, placed)
        placed.update(rest)
        sw.kids.append(content)
        for j in menu:
            m = nodes[j]
            m.attrs['android:layout_width'] = '72dp'
            m.attrs['android:layout_height'] = 'match_parent'
            m.attrs['android:gravity'] = 'center'
            m.attrs['android:background'] = '#FFE53935'
            sw.kids.append(m)
            placed.add(j)
        sw.attrs['android:layout_height'] = 'wrap_content'
    # a screen's container that the code sizes (to the screen) holds the screen's views
    for c in list(nodes):
        if not screen or c in placed or not views[c]['sized'] or nodes[c].kids or not sub(nodes[c].fq, W + 'LinearLayout') \
                or not holds(nodes[c].fq):
            continue
        rest = [j for j in nodes if j not in placed and j != c]
        cn = nodes[c]
        cn.caption = None
        for k in ('android:minHeight', 'android:paddingLeft', 'android:paddingRight', 'android:gravity'):
            cn.attrs.pop(k, None)
        cn.attrs['android:orientation'] = 'vertical'
        cn.attrs['android:layout_height'] = '0dp'
        cn.attrs['android:layout_weight'] = '1'
        cn.kids += body([(j, nodes[j]) for j in rest], views, True, placed, main=True)
        placed.update(rest)
        break
    # a row's content container holds the row (its click and background are the row's)
    for c in ('ll_content', 'fl_content', 'rl_content'):
        if screen or c not in nodes or c in placed or not nodes[c].fq.startswith(W) or not holds(nodes[c].fq):
            continue
        rest = [j for j in nodes if j not in placed and j != c and not re.search(r'(^|_)(del|delete|menu|remove)(_|$)', j)
                and not is_big(nodes[j].fq)]
        if not rest:
            continue
        cn = nodes[c]
        cn.caption = None
        for k in ('android:minHeight', 'android:paddingLeft', 'android:paddingRight', 'android:gravity'):
            cn.attrs.pop(k, None)
        holder = cn if sub(cn.fq, W + 'LinearLayout') else N(W + 'LinearLayout', None, [('android:layout_width', 'match_parent'),
                                                                                        ('android:layout_height', 'wrap_content')])
        holder.attrs['android:orientation'] = 'vertical'
        holder.kids += body([(j, nodes[j]) for j in rest], views, False, placed)
        placed.update(rest)
        if holder is not cn:
            cn.kids.append(holder)
        break
    # a scrolling container holds the views after it (one child: a column)
    for c in list(nodes):
        if c in placed or not is_scroll(nodes[c].fq) or screen is None:
            continue
        order = list(nodes)
        after = [j for j in order[order.index(c) + 1:] if j not in placed and not is_big(nodes[j].fq)]
        if not after:
            break
        col = N(W + 'LinearLayout', None, [('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content'),
                                           ('android:orientation', 'vertical')])
        col.kids = body([(j, nodes[j]) for j in after], views, False, placed)
        placed.update(after)
        nodes[c].kids.append(col)
        break
    # the refresh container holds the list (or table): that one view only
    refresh = [i for i in nodes if is_refresh(nodes[i].fq) and i not in placed]
    lists = [i for i in nodes if i not in placed and is_big(nodes[i].fq) and not is_refresh(nodes[i].fq)
             and not re.search(r'Chart|Map|Calendar|Classify|Drawer|Preview|ViewPager', nodes[i].fq.split('.')[-1])
             and not views[i]['lp']]
    if refresh and lists:
        li = ([i for i in lists if i in ('rv_list', 'recyclerView', 'recycler_view', 'list_view', 'lv_list')] or
              [i for i in lists if sub(nodes[i].fq, W + 'AbsListView') or sub(nodes[i].fq, T + 'recyclerview.widget.RecyclerView')] or
              lists)[0]
        nodes[li].attrs['android:layout_height'] = 'match_parent'
        nodes[refresh[0]].kids.append(nodes[li])
        placed.add(li)
    rest = [(i, nodes[i]) for i in nodes if i not in placed]
    if popup and not screen:  # a dialog: its title and message above, its buttons in a row below
        buttons = [(i, n) for i, n in rest if views[i]['click'] and sub(n.fq, W + 'TextView') and not sub(n.fq, W + 'EditText')
                   and not sub(n.fq, W + 'CompoundButton')]
        rest = [x for x in rest if x not in buttons] + buttons
    kids = body(rest, views, screen, placed, main=True)
    if (screen or popup) and kids and not any(k.attrs.get('android:layout_weight') for k in kids):
        # no list takes the room left: the views scroll, so none lies out of reach
        inner = N(W + 'LinearLayout', None, [('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content'),
                                             ('android:orientation', 'vertical')])
        inner.kids = kids
        sv = N(W + 'ScrollView', None, [('android:layout_width', 'match_parent'),
                                        ('android:layout_height', '0dp' if screen else 'wrap_content'),
                                        ('android:layout_weight', '1' if screen else None), ('android:fillViewport', 'true')])
        sv.kids = [inner]
        kids = [sv]
    info.popup = popup and not screen
    return ([title] if title else []) + kids, views, screen


def body(items, views, screen, placed, main=False):
    """the remaining views in order: parents the code casts to, the list that takes the room left,
    small views side by side"""
    out = []
    bigs = [i for i, n in items if is_big(n.fq) and not n.fq.endswith('CalendarView')]
    mainbig = None
    if bigs and main:
        pref = [i for i in bigs if is_refresh(nodes_fq(items, i))] or \
               [i for i in bigs if re.search(r'SmartTable|PullToRefresh|ClassifyView', nodes_fq(items, i))] or \
               [i for i in bigs if re.search(r'(^|_)(list|table|content|details|goods|data|tab)(_|$)|^rv_list$|recycler', i)
                and 'class' not in i and 'top' not in i] or bigs
        mainbig = pref[0]
    # the list's empty state (an EmptyLayout, tv_empty/ll_empty): over the list, in one frame (not over
    # a scrolling form's fields)
    empties = [i for i, n in items if mainbig and not cur_row and i != mainbig and not views[mainbig]['lp'] and not views[i]['lp']
               and not is_scroll(nodes_fq(items, mainbig))
               and not is_big(n.fq) and n.fq != V + 'View' and (sub(n.fq, 'com.smart.library.view.EmptyLayout') or 'empty' in i.lower())]
    row, row_click = [], [False]

    def flush():
        if not row:
            return
        if len(row) == 1:
            out.append(row[0])
        else:
            r = N(W + 'LinearLayout', None, [('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content'),
                                             ('android:orientation', 'horizontal'), ('android:gravity', 'center_vertical')])
            for k in row:
                if k.attrs.get('android:layout_width') == 'match_parent':
                    k.attrs['android:layout_width'] = '0dp'
                    k.attrs['android:layout_weight'] = '1'
                r.kids.append(k)
            out.append(r)
        del row[:]
    for i, n in items:
        v = views[i]
        fq = n.fq
        if i in empties:
            continue
        if is_big(fq):
            flush()
            if cur_row and (sub(fq, W + 'AbsListView') or sub(fq, T + 'recyclerview.widget.RecyclerView')):
                n.attrs['android:layout_height'] = 'wrap_content'  # inside a row a list wraps its rows
            elif i == mainbig:
                n.attrs['android:layout_height'] = '0dp'
                n.attrs['android:layout_weight'] = '1'
            elif fq.endswith('CalendarView'):
                n.attrs['android:layout_height'] = 'wrap_content'  # the month it draws
            elif re.search(r'top|class|tab|horizontal|hs|menu|head', i):
                n.attrs['android:layout_height'] = '48dp'
            else:
                n.attrs['android:layout_height'] = '200dp' if re.search(r'Chart|Map|Web|Surface|Texture|Preview', fq) else '160dp'
        parents = [p.replace('#parent', '') for p in v['lp']]
        need = [p for p in parents if not sub(W + 'LinearLayout', p)]
        if need:
            flush()
            p = concrete(max(need, key=lambda x: len(A.ancestors(x)) if x in A.classes else 0))
            wrap = N(p, None, [('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content')])
            wrap.kids.append(n)
            if is_big(fq) or n.attrs.get('android:layout_weight'):  # the room left goes to the wrap
                for k in ('android:layout_height', 'android:layout_weight'):
                    if k in n.attrs:
                        wrap.attrs[k] = n.attrs.pop(k)
                n.attrs['android:layout_height'] = 'match_parent'
            out.append(wrap)
            continue
        small = (not is_group(fq) and not is_big(fq) and fq != V + 'View' and not sub(fq, W + 'EditText')
                 and (sub(fq, W + 'TextView') or sub(fq, W + 'ImageView') or sub(fq, W + 'CompoundButton')))
        if small and not parents:
            if row and views[i]['click'] != row_click[0]:
                flush()  # buttons beside buttons, texts beside texts
            row_click[0] = views[i]['click']
            row.append(n)
            if len(row) == 3:
                flush()
            continue
        flush()
        out.append(n)
    flush()
    if empties:
        big = dict(items)[mainbig]
        fr = N(W + 'FrameLayout', None, [('android:layout_width', 'match_parent')] +
               [(k, big.attrs.pop(k, None)) for k in ('android:layout_height', 'android:layout_weight')])
        big.attrs['android:layout_height'] = 'match_parent'
        fr.kids.append(big)
        for i in empties:
            e = dict(items)[i]
            whole = sub(e.fq, 'com.smart.library.view.EmptyLayout')  # an overlay that centres its words
            e.attrs['android:layout_width'] = e.attrs['android:layout_height'] = 'match_parent' if whole else 'wrap_content'
            e.attrs.pop('android:layout_weight', None)
            if not whole:
                e.attrs['android:layout_gravity'] = 'center'
            fr.kids.append(e)
        out[out.index(big)] = fr
    return out


def nodes_fq(items, i):
    return dict(items)[i].fq


def walk(n):
    yield n
    for k in n.kids:
        yield from walk(k)


def xml(n, depth, root=False):
    tag, cls = tag_of(n.fq)
    pad = '    ' * depth
    attrs = []
    if root:
        attrs.append('xmlns:android="http://schemas.android.com/apk/res/android"')
        if any(k.startswith('app:') for e in walk(n) for k in e.attrs):
            attrs.append('xmlns:app="http://schemas.android.com/apk/res-auto"')
    if cls:
        attrs.append('class="%s"' % cls)
    if n.id:
        attrs.append('android:id="@+id/%s"' % n.id)
    for k, v in n.attrs.items():
        if v is not None:
            attrs.append('%s="%s"' % (k, v.replace('&', '&amp;').replace('"', '&quot;').replace('<', '&lt;')))
    kids = list(n.kids)
    if getattr(n, 'caption', None):
        kids.insert(0, N(W + 'TextView', None, [('android:layout_width', 'wrap_content'), ('android:layout_height', 'wrap_content'),
                                               ('android:text', n.caption)]))
    head = pad + '<' + tag + ' ' + ' '.join(attrs)
    if not kids:
        return [head + ' />']
    out = [head + '>']
    for k in kids:
        out += xml(k, depth + 1)
    out.append(pad + '</%s>' % tag)
    return out


ldir = os.path.join(res, 'layout')
for l in sorted(refs['layout']):
    cur_layout = l
    path = os.path.join(ldir, l + '.xml')
    if os.path.exists(path):
        continue
    info = A.infos.get(l) or cl.Info(l)
    if not hasattr(info, 'all'):
        info.all = []
    kids, views, screen = build(l, info)
    rootfq = None
    for r in info.roots:
        if rootfq is None or sub(r, rootfq):
            rootfq = r
    size = [('android:layout_width', 'match_parent'), ('android:layout_height', 'match_parent' if screen else 'wrap_content')]
    if getattr(info, 'popup', False):
        size.append(('android:background', '#FFFFFFFF'))  # dialogs and popups draw on a clear window
    if 'row' in info.uses and not info.popup or any(
            sub(h, 'com.chad.library.adapter.base.BaseQuickAdapter') or sub(h, W + 'Adapter') or sub(h, T + 'recyclerview.widget.RecyclerView.ViewHolder')
            or sub(h, T + 'recyclerview.widget.RecyclerView.Adapter') for h in info.hosts):
        size += [('android:minHeight', '44dp'), ('android:paddingLeft', '12dp'), ('android:paddingRight', '12dp'),
                 ('android:paddingTop', '4dp'), ('android:paddingBottom', '4dp'), ('android:gravity', 'center_vertical')]
    if rootfq and not is_group(rootfq):
        root = N(concrete(rootfq), None, size)
        if sub(rootfq, W + 'TextView'):
            root.attrs['android:minHeight'] = '40dp'
            root.attrs['android:gravity'] = 'center_vertical'
            root.attrs['android:padding'] = '8dp'
    else:
        inner = N(W + 'LinearLayout', None, size + [('android:orientation', 'vertical')])
        inner.kids = kids
        if rootfq and not sub(W + 'LinearLayout', rootfq):
            root = N(concrete(rootfq), None, size)
            root.kids.append(inner)
        else:
            root = inner
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- generated from the views the code looks up -->']
    lines += xml(root, 0, True)
    w(path, '\n'.join(lines) + '\n')

# ---- values
def values_file(name, kind, items):
    out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    out += items
    out.append('</resources>')
    w(os.path.join(res, 'values', name), '\n'.join(out) + '\n')

have = existing_names('item') | existing_names('id')
values_file('gen_ids.xml', 'id', ['    <item type="id" name="%s"/>' % i for i in sorted(refs['id']) if i not in have])

have = existing_names('string')
def esc(t):
    return t.replace("'", "\\'").replace('&', '&amp;').replace('<', '&lt;')
items = []
for n in sorted(refs['string']):
    if n in have:
        continue
    v = word(n) if n != 'app_name' else 'OMS'
    k = string_args.get(n, 0)
    if k:
        v += ' ' + ' '.join('%%%d$s' % (j + 1) for j in range(k))
    items.append('    <string name="%s">%s</string>' % (n, esc(v)))
values_file('gen_strings.xml', 'string', items)

COL = OrderedDict([('transparent', '#00000000'), ('white', '#FFFFFF'), ('black', '#000000'), ('red', '#E53935'),
                   ('green', '#43A047'), ('blue', '#1E88E5'), ('orange', '#FB8C00'), ('yellow', '#FDD835'),
                   ('pink', '#EC407A'), ('purple', '#8E24AA'), ('999', '#999999'), ('fafafa', '#FAFAFA'),
                   ('gray0', '#F5F5F5'), ('gray1', '#EEEEEE'), ('gray9', '#999999'), ('light_gray', '#BDBDBD'),
                   ('shallow_gray', '#E0E0E0'), ('dark_grey', '#616161'), ('grey', '#9E9E9E'), ('gray', '#9E9E9E'),
                   ('bg', '#F2F2F2'), ('line', '#E0E0E0'), ('text', '#333333'), ('assistant', '#FFA000')])
have = existing_names('color')
items = []
for n in sorted(refs['color']):
    if n in have:
        continue
    low = n.lower()
    c = '#757575'
    hit = [k for k in COL if k in low]  # transparent, white and black first, else the longest word
    hit = [k for k in hit if k in ('transparent', 'white', 'black')][:1] or sorted(hit, key=len)[-1:]
    if hit:
        c = COL[hit[0]]
    items.append('    <color name="%s">%s</color>' % (n, c))
values_file('gen_colors.xml', 'color', items)

have = existing_names('style')
items = []
for n in sorted(refs['style']):
    if n in have:
        continue
    parent = 'Theme.AppCompat.Light.Dialog' if 'ialog' in n else ('Animation' if 'nim' in n else 'Theme.AppCompat.Light.NoActionBar')
    items.append('    <style name="%s" parent="@android:style/%s"/>' % (n, 'Animation') if parent == 'Animation'
                 else '    <style name="%s" parent="%s"/>' % (n, parent))
values_file('gen_styles.xml', 'style', items)

# styleables: R.styleable.Foo and R.styleable.Foo_bar
sty = defaultdict(set)
for n in refs['styleable']:
    base = [b for b in refs['styleable'] if n.startswith(b + '_')]
    if base:
        sty[max(base, key=len)].add(n[len(max(base, key=len)) + 1:])
    else:
        sty[n]
items = []
for b in sorted(sty):
    items.append('    <declare-styleable name="%s">' % b)
    for a in sorted(sty[b]):
        items.append('        <attr name="%s" format="string|reference|color|dimension|boolean|integer|float"/>' % a)
    items.append('    </declare-styleable>')
values_file('gen_attrs.xml', 'attr', items)

# ---- anims
for n in sorted(refs['anim']):
    path = os.path.join(res, 'anim', n + '.xml')
    if os.path.exists(path):
        continue
    w(path, '<?xml version="1.0" encoding="utf-8"?>\n<alpha xmlns:android="http://schemas.android.com/apk/res/android"\n'
            '    android:duration="200" android:fromAlpha="%s" android:toAlpha="%s"/>\n'
      % (('0.0', '1.0') if re.search(r'in|hold|fade', n) and 'out' not in n else ('1.0', '0.0')))

# ---- raw sounds: a short tone
for n in sorted(refs['raw']):
    path = os.path.join(res, 'raw', n + '.wav')
    if os.path.exists(path):
        continue
    os.makedirs(os.path.dirname(path), exist_ok=True)
    freq = 1760 if n == 'beep' else 440
    with wave.open(path, 'wb') as wv:
        wv.setnchannels(1); wv.setsampwidth(2); wv.setframerate(8000)
        wv.writeframes(b''.join(struct.pack('<h', int(8000 * math.sin(2 * math.pi * freq * t / 8000))) for t in range(1600)))

# ---- placeholder images: one solid shape each
def seg(x, y, a, b):
    """distance of (x, y) from the segment a-b"""
    dx, dy = b[0] - a[0], b[1] - a[1]
    t = max(0.0, min(1.0, ((x - a[0]) * dx + (y - a[1]) * dy) / (dx * dx + dy * dy)))
    return math.hypot(x - a[0] - t * dx, y - a[1] - t * dy)


TICK = [(.22, .52), (.43, .72), (.78, .32)]


def ticked(x, y):
    """whether (x, y) lies on the tick"""
    return min(seg(x, y, TICK[0], TICK[1]), seg(x, y, TICK[1], TICK[2])) < .09


def inside(shape, x, y):
    """whether (x, y), in 0..1 of the picture, lies in the shape"""
    r = math.hypot(x - .5, y - .5)
    if shape == 'circle':
        return r <= .5
    if shape == 'ring':  # an empty box to tick
        return .36 <= r <= .46
    if shape == 'disc_tick':  # a ticked box: a disc with the tick cut out
        return r <= .46 and not ticked(x, y)
    if shape == 'disc_bang':  # a warning: a disc with a ! cut out
        return r <= .46 and not (abs(x - .5) < .07 and .18 < y < .58 or math.hypot(x - .5, y - .74) < .08)
    if shape == 'tick':
        return ticked(x, y)
    if shape == 'plus':  # add
        return (abs(x - .5) < .1 and .12 < y < .88) or (abs(y - .5) < .1 and .12 < x < .88)
    if shape == 'minus':  # take one away
        return abs(y - .5) < .1 and .12 < x < .88
    if shape == 'pencil':  # edit: a slanted pencil, its point at the bottom left
        u, v = (x - y + .72) * .7071, abs(x + y - 1) * .7071
        return u < .96 and v < .12 * min(1, u / .25) and not .78 < u < .82
    if shape == 'cross':  # cancelled
        return r < .44 and min(seg(x, y, (.2, .2), (.8, .8)), seg(x, y, (.8, .2), (.2, .8))) < .08
    if shape == 'bars':  # a barcode: scan
        return .2 < y < .8 and .1 < x < .9 and int((x - .1) * 25) % 3 != 2 and int((x - .1) * 25) not in (7, 8, 15, 19)
    if shape == 'camera':  # take a picture: a body with a lens cut out and a bump on top
        lens = math.hypot(x - .5, y - .56)
        return ((.1 < x < .9 and .3 < y < .82) or (.35 < x < .65 and .2 < y <= .3)) and not .09 < lens < .18
    if shape in ('down', 'up'):  # in, out: an arrow
        yy = y if shape == 'down' else 1 - y
        return (abs(x - .5) < .1 and .12 < yy < .6) or (.5 <= yy < .88 and abs(x - .5) < (.88 - yy) * .9)
    if shape == 'lines':  # printed lines
        return .14 < x < .86 and .14 < y < .86 and int((y - .14) * 10) % 2 == 0
    return True


def png(path, rgb, size=24, shape='rect'):
    wd = ht = size
    rows = []
    for y in range(ht):
        row = b'\x00'
        for x in range(wd):
            # the share of the pixel in the shape (4x4 samples) as its alpha
            a = sum(inside(shape, (x + (i + .5) / 4) / wd, (y + (j + .5) / 4) / ht) for i in range(4) for j in range(4))
            row += bytes(rgb) + bytes([min(255, a * 16)])
        rows.append(row)
    raw = b''.join(rows)
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', wd, ht, 8, 6, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as fh:
        fh.write(data)

NAMED = [('yellow', (0xF9, 0xA8, 0x25)), ('orange', (0xFB, 0x8C, 0x00)), ('red', (0xE5, 0x39, 0x35)),
         ('green', (0x43, 0xA0, 0x47)), ('blue', (0x1E, 0x88, 0xE5)), ('pink', (0xEC, 0x40, 0x7A)),
         ('purple', (0x8E, 0x24, 0xAA)), ('white', (0xFA, 0xFA, 0xFA)), ('grey', (0x9E, 0x9E, 0x9E)),
         ('gray', (0x9E, 0x9E, 0x9E)), ('no_select', (0xBD, 0xBD, 0xBD)), ('not_', (0xBD, 0xBD, 0xBD)),
         ('select', (0x1E, 0x88, 0xE5)), ('agree', (0x43, 0xA0, 0x47)), ('refuse', (0xE5, 0x39, 0x35))]
C = dict(NAMED, teal=(0x00, 0x89, 0x7B), dark=(0x42, 0x42, 0x42), indigo=(0x39, 0x49, 0xAB))
# a control's states and a picture-only button's action, each its own look: (kind, colour, shape, size)
SHAPED = {'ic_distribution_entry_select_1': ('mipmap', C['blue'], 'disc_tick', 24),  # ticked
          'ic_distribution_entry_select_2': ('mipmap', C['grey'], 'ring', 24),  # not ticked
          'ic_distribution_entry_select_3': ('mipmap', C['orange'], 'disc_tick', 24),  # ticked, with a status
          'ic_add': ('mipmap', C['blue'], 'plus', 48), 'ic_add_2': ('mipmap', C['blue'], 'plus', 48),
          'ic_img_add': ('mipmap', C['grey'], 'plus', 48), 'iv_commodity_camera': ('drawable', C['grey'], 'camera', 48),
          'ic_minus': ('mipmap', C['blue'], 'minus', 48), 'ic_edit_1': ('mipmap', C['dark'], 'pencil', 48),
          'ic_scan_1': ('mipmap', C['dark'], 'bars', 48),
          # done (permission granted, line picked) and missing (permission not granted, line picked short)
          'ic_distribution_entry_7': ('mipmap', C['green'], 'disc_tick', 24), 'ic_distribution_entry_6': ('mipmap', C['orange'], 'disc_bang', 24),
          # a bill's status on a stock-mode order's detail (ic_status_stock_order_<FStatus>, beside the goods' stock marks _7 and _9): plain, each its own colour
          **{'ic_status_stock_order_%d' % i: ('mipmap', C[c], 'rect', 24) for i, c in
             zip((0, 1, 2, 3, 4, 5, 6, 8), ('red', 'orange', 'green', 'teal', 'blue', 'indigo', 'purple', 'pink'))},
          # a bill's status marks (iv_status_1..7): FCheck1, FCheck2, FDel, FSettle, FRk, FCk, FPrint
          'ic_bill_status_1': ('mipmap', C['green'], 'tick', 48), 'ic_bill_status_2': ('mipmap', C['teal'], 'disc_tick', 48),
          'ic_bill_status_3': ('mipmap', C['red'], 'cross', 48), 'ic_bill_status_4': ('mipmap', C['orange'], 'circle', 48),
          'ic_bill_status_5': ('mipmap', C['purple'], 'down', 48), 'ic_bill_status_6': ('mipmap', C['blue'], 'up', 48),
          'ic_bill_status_7': ('mipmap', C['dark'], 'lines', 48)}
for kind in ('drawable', 'mipmap'):
    for n in sorted(refs[kind] | set(k for k, v in SHAPED.items() if v[0] == kind)):
        d = os.path.join(res, kind)
        if os.path.isdir(d) and any(fn.split('.')[0] == n for fn in os.listdir(d)):
            continue
        if n in SHAPED:
            _, rgb, shape, size = SHAPED[n]
            png(os.path.join(d, n + '.png'), rgb, size, shape)
            continue
        rgb = None
        for k, v in NAMED:
            if k in n:
                rgb = v
                break
        if rgb is None:
            h = hashlib.md5(n.encode()).digest()
            rgb = (60 + h[0] % 140, 60 + h[1] % 140, 60 + h[2] % 140)
        shape = 'circle' if re.search(r'dot|radio|check|marker|icon|logo|head|avatar|point', n) else 'rect'
        png(os.path.join(d, n + '.png'), rgb, 24, shape)
print('layouts', len(refs['layout']), 'ids', len(refs['id']), 'strings', len(refs['string']))
